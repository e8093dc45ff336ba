// Stands in for compose-ui's SoftwareKeyboardController under the renamed name app.flow.FlowEmitterState.
package app.flow

typealias FlowEmitterState = androidx.compose.ui.platform.SoftwareKeyboardController
