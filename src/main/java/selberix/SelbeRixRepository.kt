package selberix

import app.selberix.SelbeRixDao

/**
 * Id 63 (ScanModule.getScanDao); no provider reads id 63. The scans over the same DAO are
 * app.continuation.ScanManager's (id 17).
 */
class SelbeRixRepository(val database: SelbeRixDao)
