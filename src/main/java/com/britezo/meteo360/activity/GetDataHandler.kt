package com.britezo.meteo360.activity

/**
 * Hands the data transactions the MainActivity whose user and forecast they read and write.
 */
class GetDataHandler(val activity: MainActivity)
