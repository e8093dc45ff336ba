// Stands in for the QQ Open SDK's result listener under the renamed name ui.ShareListener: com.tencent.tauth.IUiListener.
package ui

typealias ShareListener = com.tencent.tauth.IUiListener
