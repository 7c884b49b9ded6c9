/*
 * Same type as ci.AppLog; both names mean logging.AppLog.
 */
package ci

typealias Logger = logging.AppLog
