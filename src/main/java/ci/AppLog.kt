/*
 * Lets code in package ci name logging.AppLog as AppLog.
 */
package ci

typealias AppLog = logging.AppLog
