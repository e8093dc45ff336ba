package app.data

/**
 * The concept service of the module that DispatchFunction 6 registers.
 * No caller reads a member of it yet.
 */
class ConceptApi
