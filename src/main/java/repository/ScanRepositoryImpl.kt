package repository

import ee.evralor.security.MainApplication

/** Id 62 (ScanModule.getScanRepository): the application's ScanRepository. */
class ScanRepositoryImpl(val context: MainApplication) : ScanRepository
