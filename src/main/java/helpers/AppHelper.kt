package helpers

/** Built by ScanModule.provideAppHelper; no provider id of the graph calls that method. */
class AppHelper
