package app.store

/**
 * The concept store of the module that DispatchFunction 6 registers.
 * No caller reads a member of it yet.
 */
class ConceptStore
