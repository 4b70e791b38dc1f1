/*
 * Removes one address through the view model's repository, setting the loading flag while it runs.
 * On failure it shows an error; on success it reloads the list.
 */
package app.breach.ui

import kotlinx.coroutines.flow.first

suspend fun removeEmailCoroutine(
	viewModel2: BreachViewModel,
	email: String
) {
	viewModel2.loading.postValue(true)
	val result = viewModel2.emailRepository.removeEmail(email)
	if (result.isFailure) {
		val exception = result.exceptionOrNull()
		viewModel2.showError("Failed to remove email: ${exception?.message}")
	} else {
		viewModel2.emails.postValue(viewModel2.emailRepository.getEmails().first().toList())
	}
	viewModel2.loading.postValue(false)
}
