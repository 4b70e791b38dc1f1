/*
 * Builds the app's navigation graph around one navigation view model. The terms answer is read
 * from settings first, and it alone picks the start route. Each other route either draws its
 * screen directly or calls NavGraphContent with a kind number of its own. Forward moves go through
 * open, which pushes onto the back stack. Finished flows go through home, which resets the stack
 * to a single dashboard. The cleaner route points its review view model at the results route, so a
 * finished deletion opens it with the freed byte count.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.breach.ui.BreachDetailsScreen
import app.dashboard.DashboardScreen
import app.navigation2.NavigationViewModel
import app.scan2.AvResultScreen
import app.ui.style.TermsScreen
import app.ui2.NetworkSecurityScreen
import app.junk.scan.JunkCleanerScreen
import appuninstall.AppUninstallerRoute
import app.cleaner.ScanReviewViewModel
import ui.CleanerScreen

/**
 * The navigation graph (ComposeUtils.bindHost in the decompiled start): the terms first until they
 * are accepted, then the dashboard. Each route shows its screen; the destination bodies of
 * [NavGraphContent] serve the scan, settings and breach routes. They are called from a lambda: the
 * Compose compiler gives a class that implements a composable function type no composable invoke
 * bridge, so NavHost calling it directly fails with AbstractMethodError.
 */
@Composable
fun bindHost(navController: NavHostController, viewModel: NavigationViewModel) {
    // Nothing is drawn until the stored answer is read, so the terms never flash for a user who
    // accepted them.
    val termsFlow = remember(viewModel) { viewModel.appSettingsRepository.termsAccepted() }
    // The flow is remembered per view model, so recomposition keeps a single collection; the first
    // answer it emits picks the start destination.
    val termsAccepted = termsFlow.collectAsState(initial = null).value ?: return
    // Pushes without popping anything, so back returns to the screen that opened the route.
    val open: (String) -> Unit = { route -> navController.navigate(route) }
    // Example: with dashboard, cleaner and cleaner_results stacked, popUpTo dashboard inclusive
    // removes all three and then pushes a new dashboard. The dashboard is left alone on the stack.
    val home: () -> Unit = {
        navController.navigate("dashboard") { popUpTo("dashboard") { inclusive = true } }
    }
    // Each NavGraphContent destination is called, not handed over as the content lambda: a class
    // implementing a composable function type has no Function4 invoke for NavHost to call.
    NavHost(navController, startDestination = if (termsAccepted) "dashboard" else "terms") {
        composable("terms") {
            TermsScreen(hiltViewModel()) {
                // Removing terms once they are accepted keeps back on the dashboard from returning
                // to the terms screen.
                navController.navigate("dashboard") { popUpTo("terms") { inclusive = true } }
            }
        }
        composable("dashboard") {
            DashboardScreen(
                dashboardVM = hiltViewModel(),
                navigationViewModel = viewModel,
                onDeepCleanerPressed = { open("cleaner") },
                onSettingsPressed = { open("settings") },
                onCheckBreachesPressed = { open("breaches") },
                onAppUninstallerPressed = { open("app_uninstaller") },
                onSelbeRixPressed = { open("av_consent_onboarding") },
                onNetworkSecurityPressed = { open("network_security") },
                onJunkCleanerPressed = { open("junk_cleaner") },
            )
        }
        // Each NavGraphContent route passes its own kind: onboarding 0, scan 1, settings 2, about
        // 3, breaches with a tab 4, plain breaches 5. Each also passes this builder scope and the
        // back stack entry.
        composable("av_consent_onboarding") { entry -> NavGraphContent(viewModel, navController, 0).invoke(this, entry) }
        composable("av_scan") { entry -> NavGraphContent(viewModel, navController, 1).invoke(this, entry) }
        composable("av_result") {
            // Back pops to whatever opened the results, while finishing resets the stack to the
            // dashboard.
            AvResultScreen(hiltViewModel(), onBack = { navController.popBackStack() }, onFinish = home)
        }
        composable("settings") { entry -> NavGraphContent(viewModel, navController, 2).invoke(this, entry) }
        composable("breaches") { entry -> NavGraphContent(viewModel, navController, 5).invoke(this, entry) }
        // The tab is declared as an Int argument, so "breaches/2", which a notification posts,
        // arrives as tab 2.
        composable(
            "breaches/{tabId}",
            arguments = listOf(navArgument("tabId") { type = NavType.IntType }),
        ) { entry -> NavGraphContent(viewModel, navController, 4).invoke(this, entry) }
        // The id is read as a Long; the screen gets null only when the entry carries no arguments
        // bundle.
        composable(
            "breach_details/{id}",
            arguments = listOf(navArgument("id") { type = NavType.LongType }),
        ) { entry ->
            BreachDetailsScreen(navController, entry.arguments?.getLong("id"))
        }
        composable("network_security") {
            NetworkSecurityScreen(onBackPress = { navController.popBackStack() })
        }
        composable("junk_cleaner") {
            // Each junk kind opens its review under its enum name, appended to "junk_review/".
            JunkCleanerScreen(hiltViewModel(), onOpenKind = { kind -> open("junk_review/" + kind.name) }, onDone = home)
        }
        // No type is declared for kind, so it arrives as the raw string segment.
        composable("junk_review/{kind}") { entry -> app.media.JunkReviewScreen(entry.arguments?.getString("kind"), navController) }
        composable("app_uninstaller") { AppUninstallerRoute(onBack = { navController.popBackStack() }) }
        composable("cleaner") {
            // The bytes freed by a deletion lead to the results, as ActionHandler kind 3 navigates.
            val review: ScanReviewViewModel = hiltViewModel()
            // The callback is reassigned on every composition of this route, so the review view
            // model always calls back into this graph's controller.
            review.scanJob = { amountCleaned -> open("cleaner_results/{cleanType}/$amountCleaned") }
            CleanerScreen(hiltViewModel(), review, onBack = { navController.popBackStack() })
        }
        composable(
            "cleaner_results/{cleanType}/{amountCleaned}",
            arguments = listOf(navArgument("cleanType") { type = NavType.StringType }, navArgument("amountCleaned") { type = NavType.LongType }),
        ) { entry ->
            val results = hiltViewModel<app.screen.CleanerResultsViewModel>()
            // If the entry has no arguments bundle, the amount cleaned falls back to zero bytes.
            app.screen.CleanerResultsScreen(entry.arguments?.getLong("amountCleaned") ?: 0L, results, results.settingsRepo, onFinishClicked = home)
        }
        composable("about") { entry -> NavGraphContent(viewModel, navController, 3).invoke(this, entry) }
    }
}
