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

/**
 * The navigation graph (ComposeUtils.bindHost in the decompiled start): the terms first until they
 * are accepted, then the dashboard. Each route shows its screen; the destination bodies of
 * [NavGraphContent] serve the scan, settings and breach routes.
 */
@Composable
fun bindHost(navController: NavHostController, viewModel: NavigationViewModel) {
    // Nothing is drawn until the stored answer is read, so the terms never flash for a user who
    // accepted them.
    val termsFlow = remember(viewModel) { viewModel.appSettingsRepository.termsAccepted() }
    val termsAccepted = termsFlow.collectAsState(initial = null).value ?: return
    val open: (String) -> Unit = { route -> navController.navigate(route) }
    val home: () -> Unit = {
        navController.navigate("dashboard") { popUpTo("dashboard") { inclusive = true } }
    }
    NavHost(navController, startDestination = if (termsAccepted) "dashboard" else "terms") {
        composable("terms") {
            TermsScreen(hiltViewModel()) {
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
        composable("av_consent_onboarding", content = NavGraphContent(viewModel, navController, 0))
        composable("av_scan", content = NavGraphContent(viewModel, navController, 1))
        composable("av_result") {
            AvResultScreen(hiltViewModel(), onBack = { navController.popBackStack() }, onFinish = home)
        }
        composable("settings", content = NavGraphContent(viewModel, navController, 2))
        // NavGraphContent is called, not handed over as the content: a class implementing a
        // composable function type gets no Function4 bridge, so NavHost could not invoke it.
        composable("breaches") { entry -> NavGraphContent(viewModel, navController, 5)(this, entry) }
        composable(
            "breaches/{tabId}",
            arguments = listOf(navArgument("tabId") { type = NavType.IntType }),
        ) { entry -> NavGraphContent(viewModel, navController, 4)(this, entry) }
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
            JunkCleanerScreen(hiltViewModel(), onOpenKind = { kind -> open("junk_review/" + kind.name) }, onDone = home)
        }
        composable("about", content = NavGraphContent(viewModel, navController, 3))
    }
}
