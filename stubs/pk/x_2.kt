// Stands in for kotlinx.coroutines.flow's SubscribedSharedFlow (obfuscated), a SharedFlowImpl as ok.o0_2.
package pk

typealias x_2<T> = ok.o0_2<T>
