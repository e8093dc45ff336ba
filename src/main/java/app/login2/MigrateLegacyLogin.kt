/*
 * Invoking it returns true only for a positive retry count: 1 gives true, 0 gives false.
 */
package app.login2

class MigrateLegacyLogin {
    suspend operator fun invoke(retry: Int): Boolean {
        return retry > 0
    }
}
