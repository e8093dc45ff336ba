package state

/**
 * The draft store under the name app.ui.lambdas.SwitchLambda 5 builds it by (app/config/ConfigurationBlock
 * binds the store that kind builds).
 */
typealias AppStateStore = app.draft.DraftStore
