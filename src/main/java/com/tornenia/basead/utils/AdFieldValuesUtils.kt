/*
 * Turns an object's non-null fields, found by reflection, into a fastjson JSONObject keyed by
 * field name. The public fetchAllFieldValues entry clears the shared visited set and starts
 * getFieldValues, which applies nameMatch and valueRemove to each field and converts survivors
 * with valueToPut. valueToPut recurses into getFieldValues for plain objects, one depth step lower
 * each time. Values judged empty or uninformative are dropped, and an object with nothing left
 * yields null.
 */
package com.tornenia.basead.utils

import android.animation.Animator
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Handler
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject

import java.io.File

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.CoroutineContext

import org.json.JSONArray

class AdFieldValuesUtils {
    /**
     * Number of nested object levels walked by the one-argument fetchAllFieldValues; at 1 only the
     * root's own fields are read and nested objects produce nothing.
     */
    var fetchDeep: Int = 8 // can increase this

    //过滤名称
    private val filterClass = mutableListOf(
        "com.baidu.mobads.sdk.internal.bs",
        "com.component.feed.ad",
        "com.baidu.mobads.sdk.internal.bs"
    )

    //过滤字段名称
    var noName = mutableListOf(
        "TAG",
        "TYPE",
        "TRUE",
        "FALSE",
        "WHITE_LIST",
        "serialVersionUID",
        "sharedConstantsCache",
        "mAdditionalParameters",
        "adListener",
        "evtlisteners"
    )

    //过滤字段名称
    val startWith = mutableListOf(
        "\"",
        "$",
        "this",
        "shadow$"
    )

    /**
     * Objects already walked in the current fetch, compared by equals and hashCode rather than
     * identity; it is instance state, so one instance should serve one fetch at a time.
     */
    private val totalObjSet = HashSet<Any>();


    /**
     * Returns null when depth is used up, the object was already visited, or no field survives
     * filtering, so callers can treat null as nothing to record.
     */
    private fun getFieldValues(obj: Any?, everStep: Int): JSONObject? {
        if (obj == null || everStep <= 0)
            return null
        val jsonObject = JSONObject()
        if (totalObjSet.contains(obj)) {
            return null
        }
        // Marked before the fields are read, so a cycle back to this object is rejected instead of
        // recursing forever.
        totalObjSet.add(obj)
        // Includes static and inherited fields; when a superclass declares the same name, its
        // value is written later and replaces the subclass value under that key.
        val fields = getAllFields(obj)
        for (field in fields) {
            field.isAccessible = true
            val fieldValue = field.get(obj)
            val name = field.name
            if (fieldValue == null)
                continue
            // A field is dropped when valueRemove rejects it: a skipped type, a file, an object
            // already visited, or a container holding anything but strings, numbers, booleans and
            // JSON types up to two levels deep. Other objects go on to valueToPut.
            if (!nameMatch(name) || valueRemove(fieldValue))
                continue

            val value = this.valueToPut(fieldValue, name, everStep) ?: continue
            jsonObject[name] = value
        }

        return if (jsonObject.isEmpty()) null else jsonObject
    }

    /**
     * Returns the value to store, or null to omit the field; for example Int 5 is dropped while 42
     * is kept.
     */
    private fun valueToPut(value: Any, name: String, everStep: Int): Any? {
        return when (value) {
            is String -> {
                if (value.isBlank() || value == "{}" || value == "[]")
                    return null
                value
            }

            is Int -> {
                if (value == 0)
                    return null
                if (value !in -10..10)
                    return value
                null
            }

            is Long -> {
                if (value != 0L)
                    return value
                null
            }

            is Boolean -> {
                // Keeps booleans only for names longer than two characters: isVideo is kept, ok is
                // dropped.
                if (name.length > 2)
                    return value
                null
            }

            is java.io.File -> null

            //数组处理
            is Array<*> -> {
                val list = mutableListOf<Any>()
                for (element in value) {
                    if (element ==
                        null
                    )
                        continue
                    if (valueRemove(element))
                        continue
                    val data = element
                    list.add(data)
                }
                if (list.isNotEmpty())
                    return list
                null
            }

            // Float, Double, Char and Short are matched by type and stored as they are
            is Float, is Double, is Char, is Short, is org.json.JSONObject, is JSONArray -> value
            is List<*> -> {
                if (value.isEmpty()) {
                    return null
                }
                val list1 = mutableListOf<Any>()
                for (element in value) {
                    if (element == null) {
                        continue
                    }
                    if (valueRemove(element)) {
                        continue
                    }
                    list1.add(element)
                }
                return if (list1.isNotEmpty()) list1 else null
            }
            is Number -> value.toString()

            is Map<*, *> -> {
                if (value.isEmpty()) {
                    return null
                }
                // Works on a copy so the entry removal below never changes the walked object's own
                // map.
                val map1 = HashMap(value)
                val nullKeys = mutableListOf<Any?>()
                for ((key1, value1) in map1) {
                    if (valueRemove(key1) || valueRemove(value1))
                        nullKeys.add(key1 ?: "")
                }
                for (key in nullKeys) {
                    map1.remove(key)
                }
                return if (map1.isEmpty()) null else value
            }

            else -> {
                // Framework objects such as views and contexts are never walked.
                if (isSkippedType(value))
                    return null
                value.apply {
                    val valCanonicalName = javaClass.canonicalName
                    // Classes from these platform packages are not walked either.
                    val list2 = mutableListOf("android.", "androidx.", "java.", "sun.")
                    for (s in list2) {
                        if (valCanonicalName?.startsWith(s) ==
                            true
                        )
                            return null
                    }
                    if (valCanonicalName != null && filterClass.contains(
                            valCanonicalName
                        )
                    )
                        return null
                    // Enums are stored by their toString text instead of their fields.
                    if (javaClass.isEnum)
                        return toString()
                    // Depth decreases by one per nesting level, so with 8 an object seven
                    // references below the root is still read.
                    val getValue = getFieldValues(this, everStep - 1)

                    if (getValue != null)
                        return getValue
                }
                null
            }
        }
    }

    /**
     * Types that are never walked or stored, whether found as a field or inside a container.
     */
    private fun isSkippedType(value: Any?): Boolean {
        return value is Animator ||
                value is AssetManager ||
                value is Resources ||
                value is ContentProvider ||
                value is View ||
                value is Handler ||
                value is LifecycleOwner ||
                value is Service ||
                value is Runnable ||
                value is BroadcastReceiver ||
                value is Context ||
                value is CoroutineScope ||
                value is CoroutineContext
    }

    private fun nameMatch(str: String): Boolean {
        for (s in startWith) {
            if (str.startsWith(s)) {
                return false
            }
        }
        // Kept only if no prefix matched and the name is not listed.
        return !noName.contains(str)

    }

    /**
     * Returns true to drop a value; dep counts container nesting, so a field's list of lists
     * holding strings checks those strings at depth 2, while one more level reaches 3 and is
     * dropped.
     */
    private fun valueRemove(o: Any?, dep: Int = 0): Boolean {
        if (o == null || dep > 2) {
            return true
        }
        // Any value equal to an object already walked in this fetch is dropped.
        if (totalObjSet.contains(o)) {
            return true
        }
        if (isSkippedType(o) || o is File) {
            return true
        }
        // One rejected element rejects the whole array.
        if (o is Array<*>) {
            if (o.isEmpty()) {
                return true
            }
            for (o1 in o) {
                if (valueRemove(o1, dep + 1)) {
                    return true
                }
            }
            return false
        }
        if (o is List<*>) {
            if (o.isEmpty()) {
                return true
            }
            for (o1 in o) {
                if (valueRemove(o1, dep + 1)) {
                    return true
                }
            }
            return false
        }

        // An empty map passes here and is left for valueToPut, which drops it as empty.
        if (o is Map<*, *>) {
            for (map in o) {
                if (valueRemove(map.key, dep + 1) || valueRemove(map.value, dep + 1)) {
                    return true
                }
            }
            return false
        }

        return when (o) {
            is String,
            is Number,
            is Boolean,
            is org.json.JSONObject,
            is JSONArray,
                -> false

            // A plain object is kept only as a field's own value (walked by valueToPut), never
            // inside a container.
            else -> dep > 0
        }
    }

    /**
     * Uses fetchDeep as the depth limit.
     */
    fun fetchAllFieldValues(bean: Any?): JSONObject? {
        return fetchAllFieldValues(bean, fetchDeep)
    }

    fun fetchAllFieldValues(bean: Any?, deep: Int): JSONObject? {
        // Cleared before and after, so visits from an earlier fetch never hide objects and the set
        // holds no references after returning.
        totalObjSet.clear()
        val fieldValues = getFieldValues(bean, deep)
        totalObjSet.clear()
        return fieldValues
    }

    fun getAllFields(obj: Any): List<java.lang.reflect.Field> {
        // Walks from the runtime class up through every superclass to Object.
        var cl: Class<*>? = obj.javaClass
        val fieldList = mutableListOf<java.lang.reflect.Field>()
        while (cl != null) {
            fieldList.addAll(cl.declaredFields)
            cl = cl.superclass
        }
        return fieldList;
    }
}
