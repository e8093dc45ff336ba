// Stands in for the QQ Open SDK's log under the renamed name openlog.OpenSdkLog: the same stand-in as app.opensdk.OpenSdkLog.
package openlog

typealias OpenSdkLog = app.opensdk.OpenSdkLog
