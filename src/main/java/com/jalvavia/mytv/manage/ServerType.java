/*
 * Lists the supported server kinds, each paired with the lowercase string code stored in its
 * public code field.
 */
package com.jalvavia.mytv.manage;

public enum ServerType {
	STALKER("stalker"),
	XSTREAM("xstream"),
	IPTV("iptv"),
	FORMULA("formula"),
	LIVING("living"),
	FREE("free"),
	NANO("nano"),
	NL_PLAYER("nlplayer"),
	MYTV_PRO_NL("mytvprosnl"),
	FOURK_NL("fourknl"),
	MYTV_ULTRA_NL("mytvultranl"),
	FORMULA_MOBILE("formula_mobile");

	public final String code;

	ServerType(String code) {
		this.code = code;
	}
}
