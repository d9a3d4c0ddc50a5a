/*
 * Binds each interface to one lazily built Koin singleton; constructor arguments resolve through
 * get(), so Storage requires a Context registered with Koin.
 */
package com.obmenia.qrdisplay.di

import com.obmenia.qrdisplay.data.repository.IRepository
import com.obmenia.qrdisplay.data.repository.Repository
import com.obmenia.qrdisplay.data.serial.Connection
import com.obmenia.qrdisplay.data.serial.IConnection
import com.obmenia.qrdisplay.data.storage.IStorage
import com.obmenia.qrdisplay.data.storage.Storage
import org.koin.dsl.module

val appModule = module {
    single<IStorage> { Storage(get()) }
    single<IRepository> { Repository(get()) }
    single<IConnection> { Connection(get(), get()) }

}
