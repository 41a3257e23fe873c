/*
 * Suspend function object that runs checkPremiumSync without forcing an update and drops its
 * result.
 */
package app.preferences

class CheckPremiumCoroutine() : suspend () -> Unit {

    override suspend operator fun invoke() {
        checkPremiumSync(false)
    }

}
