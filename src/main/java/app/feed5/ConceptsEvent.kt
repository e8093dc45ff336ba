package app.feed5

/**
 * 列表加载状态的基类（EmptyStyle 与 LoadState 的状态都属于它）
 */
abstract class ConceptsEvent
