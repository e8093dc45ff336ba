package app.account

/** The account service the home shell resolves from Koin; its implementation is AccountRepository. */
interface AccountService
