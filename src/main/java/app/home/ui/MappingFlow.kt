/*
 * Wraps an upstream flow so that each collection passes through a collector chosen by kind. Kind 0
 * uses MappingCollector's zero filter, kind 1 a FlowCollectorAdapter with mode 6, and any other
 * kind MappingCollector's edit-action mapping.
 */
package app.home.ui

import app.ui.FlowCollectorAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 kind 包装上游 Flow，收集时把数据交给对应的转换收集器
 */
class MappingFlow(
    val upstream: Flow<Any?>,
    val kind: Int
) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
    0 -> {
      upstream.collect(MappingCollector(collector, 0))
    }
    1 -> {
      // A fresh IntRef is made on every collect, so separate collections never share this counter
      // state.
      val state = Ref.IntRef()
      val mapper = FlowCollectorAdapter(state, 6, collector)
      upstream.collect(mapper)
    }
    else -> {
      upstream.collect(MappingCollector(collector, 7))
    }
  }
}
