package app.data

/**
 * The concept repository of the module that DispatchFunction 6 registers.
 * No caller reads a member of it yet.
 */
class ConceptRepository
