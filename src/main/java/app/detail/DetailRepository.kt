package app.detail

/**
 * The detail repository of the module that DispatchFunction 6 registers; the detail screen resolves it from Koin.
 * No caller reads a member of it yet.
 */
class DetailRepository
