package com.xy.common

import android.app.Application
import com.alibaba.fastjson.TypeReference
import com.xy.common.dataStore.CacheStore
import com.xy.common.dataStore.DataStoreLiveData
import com.xy.common.dataStore.DataStoreTypeLiveData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreTest {

    class Price {
        var salePrice: String? = null
    }

    @Before
    fun init() {
        CacheStore.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun cacheStoreGivesBackEachTypeAsWrittenAndTheDefaultOtherwise() {
        val store = CacheStore.getCacheStoreWithKey("test")
        store.write("d", 0.1 + 0.2)
        store.write("b", byteArrayOf(0, -1, 7))
        store.write("s", "文本")
        store.write("n", 3L)

        assertEquals(0.1 + 0.2, store.readDouble("d", 0.0), 0.0)
        assertArrayEquals(byteArrayOf(0, -1, 7), store.readBytes("b", byteArrayOf()))
        assertEquals("文本", store.readString("s"))
        assertEquals(3L, store.readLong("n", 0))
        assertNull(store.readString("missing"))
        // a key written with another type reads as the default
        assertEquals(5, store.readInt("s", 5))
    }

    @Test
    fun liveDataValuesComeBackInANewInstanceFromTheStore() {
        val type = object : TypeReference<List<String>>() {}
        DataStoreTypeLiveData(type, "words").value = listOf("早安", "晚安")
        // drop the parsed copy in memory: the new instance must read the store
        DataStoreTypeLiveData.clear("words")
        assertEquals(listOf("早安", "晚安"), DataStoreTypeLiveData(type, "words").value)
        assertNull(DataStoreTypeLiveData(type, "never-set").value)

        assertNull(DataStoreLiveData(Price()).value!!.salePrice)
        DataStoreLiveData(Price()).value = Price().apply { salePrice = "9.9" }
        assertEquals("9.9", DataStoreLiveData(Price()).value!!.salePrice)
    }
}
