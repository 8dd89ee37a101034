package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.C0_2
import androidx.recyclerview.widget.b_2
import app.HostActivity
import builders.BackedSet
import client.SpiderOwner
import common.Helpers
import db.Connection
import db.Statement
import extraction.ExtractionException
import extraction.ParseException
import json.ValueArray
import json.ValueObject
import json.ValueParseException
import json.ValueWriter
import jsonparser.ValueParser
import jsonwriter.WriterException
import localization.ContentRegion
import localization.LocaleTag
import org.jsoup.nodes.Element
import pooling.ListenerHolder
import runtime.Engine
import schema.ForeignKeyColumn
import schema.IndexInfo
import scope.Environment
import source.Source
import support.AppSupport
import support.ResultCallback
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import youtube.ApiSupport
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.function.Consumer
import java.util.regex.Pattern
import java.util.stream.Collectors

/**
 * Subclasses must supply a(element) returning an Int; c and e do nothing unless overridden.
 */
abstract class c_2 {

  open fun c() {
  }

  open fun e() {
  }

  abstract fun a(element: Element): Int

  companion object {
    /**
     * Filled by getButtonDrawable and set back to null if reading through it fails, while its
     * fetched flag stays true.
     */
    @JvmField
    var buttonDrawableField: Field? = null
    @JvmField
    var buttonDrawableFieldFetched = false
    @JvmField
    var c: Field? = null
    @JvmField
    var d_2 = false
    /**
     * Filled once by flushThemedResourcesCache; it stays null when the class cannot be found.
     */
    @JvmField
    var themedResourceCacheClass: Class<*>? = null
    @JvmField
    var themedResourceCacheClassFetched = false
    @JvmField
    var unthemedEntriesField: Field? = null
    @JvmField
    var unthemedEntriesFieldFetched = false
    @JvmField
    var i: Field? = null
    @JvmField
    var j = false

    /**
     * Requests the write-external-storage permission for [activity], reporting to [callback].
     */
    @JvmStatic
    fun requestStoragePermission(activity: HostActivity?, callback: Consumer<*>?) {
      val support = AppSupport(16, '\u0000')
      support.activity = activity
      val request = support.permissions("android.permission.WRITE_EXTERNAL_STORAGE")
      val resultCallback = ResultCallback()
      // The consumer is attached to the callback before launch, so the callback already holds it
      // when the request starts.
      resultCallback.consumer = callback
      request.launch(resultCallback)
    }

    @JvmStatic
    fun setOf(vararg elements: Any?): Set<Any?> {
      // Zero and one elements get compact immutable sets. Larger inputs go into a LinkedHashSet
      // that keeps first-seen order and drops duplicates, so setOf(a, b, a) yields [a, b]; that
      // set is mutable.
      return when (elements.size) {
        0 -> emptySet()
        1 -> Collections.singleton(elements[0])
        else -> elements.toCollection(LinkedHashSet(elements.size))
      }
    }

    /**
     * Serializes [value] to JSON text.
     */
    @JvmStatic
    fun toJson(value: ValueObject?): String {
      val writer = ValueWriter()
      writer.write(value)
      // A positive depth means an object or array was begun but not ended, so the text would be
      // incomplete.
      if (writer.depth > 0) {
        throw WriterException("Unclosed JSON objects and/or arrays when closing writer")
      }
      if (writer.nothingWritten) {
        throw WriterException("Nothing was written to the JSON writer")
      }
      // Both checks run before finish, so the output is read only after the writer has been
      // finished.
      writer.finish()
      return writer.output.toString()
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun parseObject(json: String?): ValueObject? {
      // Parser errors are rewrapped as ParseException with the parser error kept as the cause.
      try {
        return ValueParser.objectParser().parse(json) as ValueObject?
      } catch (e: ValueParseException) {
        throw ParseException("Could not parse JSON", e)
      }
    }

    @JvmStatic
    fun addVideoParams(builder: C0_2, videoId: String?, cpn: String?) {
      // putString takes the value first and the key second. cpn is added only when present, while
      // both check flags are set to true on every call.
      builder.putString(videoId, "videoId")
      if (cpn != null) {
        builder.putString(cpn, "cpn")
      }
      builder.put("contentCheckOk", true)
      builder.put("racyCheckOk", true)
    }

    /**
     * Maps the view's alpha and visibility to a state code.
     */
    @JvmStatic
    fun visibilityState(view: View): Int {
      // Codes: VISIBLE with alpha 0 keeps 4, VISIBLE with any other alpha gives 2, INVISIBLE keeps
      // 4, GONE gives 3, and any other visibility value throws.
      var state = 4
      if (view.alpha != 0.0f || view.visibility != View.VISIBLE) {
        val visibility = view.visibility
        if (visibility != View.VISIBLE) {
          if (visibility != View.INVISIBLE) {
            if (visibility != View.GONE) {
              throw IllegalArgumentException("Unknown visibility $visibility")
            }
            state = 3
          }
        } else {
          state = 2
        }
      }
      return state
    }

    /**
     * Makes the set read-only, returning the shared empty set when it has no elements.
     */
    @JvmStatic
    fun build(set: BackedSet<*>): BackedSet<*> {
      val backing = set.backing
      // checkMutable runs before the set is frozen. An empty set returns the shared
      // BackedSet.EMPTY instead of the caller's instance, so callers must use the return value.
      backing.checkMutable()
      backing.readOnly = true
      return if (backing.length <= 0) BackedSet.EMPTY else set
    }

    @JvmStatic
    fun callPoolingContainerOnRelease(view: View) {
      // Lazily yields the view itself first, then all of its descendants when it is a ViewGroup.
      val views = iterator<View> {
        yield(view)
        if (view is ViewGroup) {
          yieldAll(view.descendants)
        }
      }
      while (views.hasNext()) {
        val child = views.next()
        // Each visited view gets a ListenerHolder under this tag id, created and stored when
        // absent.
        var holder = child.getTag(2131428050) as ListenerHolder?
        if (holder == null) {
          holder = ListenerHolder()
          child.setTag(2131428050, holder)
        }
        val listeners = holder.listeners
        val lastIndex = listeners.lastIndex
        if (-1 < lastIndex) {
          // A registered listener fails the cast.
          listeners[lastIndex]!!
          throw ClassCastException()
        }
      }
    }

    @JvmStatic
    fun isMac(): Boolean {
      var isMac = false
      // Any failure while reading the property gives false.
      try {
        val property = System.getProperty("os.name")
        // Surrounding spaces and control characters are trimmed before the case-insensitive prefix
        // test, so " Mac OS X" gives true.
        if (property != null && property.trim { it <= ' ' }.lowercase(Locale.getDefault()).startsWith("mac")) {
          isMac = true
        }
      } catch (e: Throwable) {
      }
      return isMac
    }

    @JvmStatic
    fun checkNonNegative(name: String, value: Long) {
      // Zero passes; checkNonNegative("size", -1) throws with the message "size (-1) must be >=
      // 0".
      if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
      }
    }

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float {
      // A value equal to a bound is returned unchanged; for example, clamp(5f, 0f, 3f) returns 3f.
      if (value < min) {
        return min
      }
      if (value > max) {
        return max
      }
      return value
    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
      // Bounds are tested in order and min <= max is not checked: clamp(5, 10, 3) returns 10 and
      // clamp(12, 10, 3) returns 3.
      if (value < min) {
        return min
      }
      if (value > max) {
        return max
      }
      return value
    }

    /**
     * Closes [statement], attaching a failure while closing to [cause] when there is one.
     */
    @JvmStatic
    fun closeFinally(statement: Statement?, cause: Throwable?) {
      // With no cause, a close failure reaches the caller. With a cause, it is attached to the
      // cause as suppressed and swallowed, so the caller can rethrow the original failure, as
      // readIndex does.
      when {
        statement == null -> Unit
        cause == null -> statement.close()
        else ->
          try {
            statement.close()
          } catch (closeException: Throwable) {
            e_2.addSuppressed(cause, closeException)
          }
      }
    }

    @JvmStatic
    fun convertDurationUnit(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
      // TimeUnit.convert truncates toward zero and saturates at Long.MAX_VALUE or Long.MIN_VALUE
      // on overflow, so 1500 milliseconds to seconds gives 1.
      return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    }

    /**
     * Clears the unthemed entries of a ThemedResourceCache instance.
     */
    @JvmStatic
    fun flushThemedResourcesCache(cache: Any?) {
      // The fetched flag is set even when the lookup fails, so the class lookup runs only once.
      if (!themedResourceCacheClassFetched) {
        try {
          themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
        } catch (ex: ClassNotFoundException) {
          Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", ex)
        }
        themedResourceCacheClassFetched = true
      }
      // A missing class makes the call return without doing anything.
      val cacheClass = themedResourceCacheClass ?: return
      // The fetched flag is set even on failure, so the field lookup is never retried.
      if (!unthemedEntriesFieldFetched) {
        try {
          val field = cacheClass.getDeclaredField("mUnthemedEntries")
          unthemedEntriesField = field
          field.isAccessible = true
        } catch (ex: NoSuchFieldException) {
          Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", ex)
        }
        unthemedEntriesFieldFetched = true
      }
      val entriesField = unthemedEntriesField ?: return
      // The cache argument is read reflectively; an access failure is logged and treated as having
      // no entries.
      val entries: LongSparseArray<*>? = try {
        entriesField.get(cache) as LongSparseArray<*>?
      } catch (ex: IllegalAccessException) {
        Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", ex)
        null
      }
      // Only the unthemed entries are cleared; the cache object itself stays in place.
      entries?.clear()
    }

    /**
     * Requests the reel item of [videoId] and returns its player response.
     */
    @JvmStatic
    @Throws(ParseException::class, ExtractionException::class, IOException::class)
    fun fetchReelPlayerResponse(region: ContentRegion, locale: LocaleTag, videoId: String, cpn: String?): ValueObject? {
      val builder = C0_2(
        SpiderOwner("ANDROID", "19.28.35", "WATCH"),
        b_2("MOBILE", null, null, "Android", "15", 35), 26
      )
      val baseValue = ApiSupport.baseValue
      // The same unmodifiable headers serve both the token request and the final post; the
      // User-Agent embeds the locale code.
      val headers = Collections.unmodifiableMap(
        hashMapOf(
          "User-Agent" to listOf("com.google.android.youtube/19.28.35 (Linux; U; Android 15; ${locale.code()}) gzip"),
          "X-Goog-Api-Format-Version" to listOf("2")
        )
      )
      // fetchToken needs the builder, and the token it returns is stored on the builder's client
      // before prepareBody reads the builder.
      val token = ApiSupport.fetchToken(
        builder, locale, region, headers,
        "https://youtubei.googleapis.com/youtubei/v1/", null, false
      )
      (builder.b as SpiderOwner).token = token
      val body = ApiSupport.prepareBody(locale, region, builder, null)
      // The video id and cpn go at the top level, and the video id is repeated inside the nested
      // playerRequest object.
      addVideoParams(body, videoId, cpn)
      body.beginObject("playerRequest")
      body.putString(videoId, "videoId")
      body.endObject()
      body.put("disablePlayerResponse", false)
      // body.c is taken as the finished object, then serialized and UTF-8 encoded for the post.
      val bytes = toJson(body.c as ValueObject?).toByteArray(StandardCharsets.UTF_8)
      // The t parameter is a fresh random 12-character string from ApiSupport.idChars on each
      // call, and the fields selector asks only for playerResponse.
      val url = ("https://youtubei.googleapis.com/youtubei/v1/reel/reel_item_watch?prettyPrint=false&t="
        + f_2.randomString(12, ApiSupport.idChars) + "&id=" + videoId + "&\$fields=playerResponse")
      // The reply passes validBody before parsing; the !! throws NullPointerException if parsing
      // yields null.
      return parseObject(ApiSupport.validBody(d.downloader.postJson(url, headers, bytes, locale)))!!.getObject("playerResponse")
    }

    @JvmStatic
    fun getButtonDrawable(button: CompoundButton): Drawable? {
      // From API 23 the public getter is used and the reflection fields are left untouched.
      if (Build.VERSION.SDK_INT >= 23) {
        return button.buttonDrawable
      }
      // The fetched flag stays true after a failed lookup, so later calls skip straight to the null field.
      if (!buttonDrawableFieldFetched) {
        try {
          val field = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
          buttonDrawableField = field
          field.isAccessible = true
        } catch (ex: NoSuchFieldException) {
          Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", ex)
        }
        buttonDrawableFieldFetched = true
      }
      val field = buttonDrawableField
      if (field != null) {
        try {
          return field.get(button) as Drawable?
        } catch (ex: IllegalAccessException) {
          Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", ex)
          // Clearing the field after an access failure makes later calls skip reflection and
          // return null.
          buttonDrawableField = null
          return null
        }
      }
      return null
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun getInstanceOf(obj: ValueObject?, path: String, type: Class<*>): Any? {
      // A missing intermediate object or a missing final key raises ParseException from getValue.
      val value = getValue(obj, path)
      // getValue never returns null, so this check only rejects values of the wrong type.
      if (!type.isInstance(value)) {
        throw ParseException("Wrong data type at path $path")
      }
      return type.cast(value)
    }

    @JvmStatic
    @Throws(ValueParseException::class)
    fun evaluateToJson(source: String, script: String): ValueObject? {
      // The parsed source becomes the environment the compiled script runs in.
      val environment: Environment = d.parse(source)
      Helpers.validate(script)
      val trimmed = script.trim { it <= ' ' }
      val result = Engine.compile(Source(trimmed, 0, false), environment).evaluate(script)
      // The evaluation result goes to the object parser, whose ValueParseException propagates
      // unwrapped, unlike in parseObject.
      return ValueParser.objectParser().parse(result) as ValueObject?
    }

    @JvmStatic
    fun stringsOf(array: ValueArray): List<String> {
      // Non-string elements are dropped and order is kept, so ["a", 1, "b"] gives [a, b].
      return array.stream().filter { it is String }.map { it as String }.collect(Collectors.toList())
    }

    /**
     * Waits for [future], restoring the interrupt flag when the wait was interrupted.
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getUninterruptibly(future: Future<*>): Any? {
      var interrupted = false
      try {
        // Each interrupt is absorbed and the wait repeats, so the call ends only with the result
        // or a thrown exception such as ExecutionException or CancellationException.
        while (true) {
          try {
            return future.get()
          } catch (e: InterruptedException) {
            interrupted = true
          }
        }
      } finally {
        // The flag is restored after the loop, not inside it, because setting it there would make
        // the next get throw InterruptedException again at once.
        if (interrupted) {
          Thread.currentThread().interrupt()
        }
      }
    }

    /**
     * Looks up the value at the dot-separated [path] inside [obj].
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun getValue(obj: ValueObject?, path: String): Any {
      // Splits on literal dots: "a.b.c" walks through a and b, then reads c from the last object.
      // split drops trailing empty segments, so "a.b." reads b from a.
      val keys = Pattern.compile("\\.").split(path).toList()
      var current: ValueObject? = obj
      // Walking stops at the first missing object; that case and a missing or null final value
      // both raise ParseException.
      for (key in keys.subList(0, keys.size - 1)) {
        current = current!!.getObject(key)
        if (current == null) {
          break
        }
      }
      if (current == null) {
        throw ParseException("Unable to get $path")
      }
      return current.get(keys[keys.size - 1]) ?: throw ParseException("Unable to get $path")
    }

    @JvmStatic
    fun onCreateInputConnection(
      outAttrs: EditorInfo?,
      ic: InputConnection?,
      target: TextView?
    ) {
      // Walks up the ancestors when no hint text is set; the loop has no further effect.
      if (ic != null && outAttrs!!.hintText == null) {
        var parent = target!!.parent
        while (parent is View) {
          parent = parent.parent
        }
      }
    }

    @JvmStatic
    fun openAsset(path: String?): InputStream? {
      return try {
        AppSupport.appContext().assets.open(path!!.replace("assets://", ""))
      } catch (e: Exception) {
        null
      }
    }

    @JvmStatic
    fun readAsset(path: String?): String {
      // Returns an empty string when the asset cannot be opened or read; IOExceptions while
      // reading are printed, other failures are dropped.
      var text = ""
      try {
        val stream = openAsset(path)
        try {
          text = String(e_2.readBytes(stream), StandardCharsets.UTF_8)
        } catch (e: IOException) {
          e.printStackTrace()
        }
      } catch (e: Exception) {
      }
      return text
    }

    /**
     * Reads the rows of a foreign key listing, sorted.
     */
    @JvmStatic
    fun readForeignKeyColumns(statement: Statement): List<ForeignKeyColumn> {
      // Column positions are resolved once by name, so the statement's column order does not
      // matter.
      val idColumn = Helpers.columnIndex(statement, "id")
      val seqColumn = Helpers.columnIndex(statement, "seq")
      val fromColumn = Helpers.columnIndex(statement, "from")
      val toColumn = Helpers.columnIndex(statement, "to")
      val columns = buildList<ForeignKeyColumn> {
        // Each step advances one row until it returns false; id and seq are read as longs and
        // narrowed to Int.
        while (statement.step()) {
          add(
            ForeignKeyColumn(
              statement.getLong(idColumn).toInt(),
              statement.getLong(seqColumn).toInt(),
              statement.getText(fromColumn),
              statement.getText(toColumn)
            )
          )
        }
      }
      // Sorting uses ForeignKeyColumn's natural ordering.
      return columns.sorted()
    }

    /**
     * Reads the columns and sort orders of the index [indexName], or returns null when the
     * expected columns are missing.
     */
    @JvmStatic
    fun readIndex(connection: Connection, indexName: String, unique: Boolean): IndexInfo? {
      val statement = connection.prepare("PRAGMA index_xinfo(`$indexName`)")
      val index: IndexInfo?
      try {
        val seqnoColumn = Helpers.columnIndex(statement, "seqno")
        val cidColumn = Helpers.columnIndex(statement, "cid")
        val nameColumn = Helpers.columnIndex(statement, "name")
        val descColumn = Helpers.columnIndex(statement, "desc")
        // A result missing any of the four columns yields null instead of an error, and the
        // statement is still closed.
        if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
          index = null
        } else {
          val columnsBySeq = LinkedHashMap<Int, String>()
          val ordersBySeq = LinkedHashMap<Int, String>()
          while (statement.step()) {
            // In SQLite's index_xinfo, a negative cid marks the rowid or an expression instead of
            // a table column, and such rows are skipped.
            if (statement.getLong(cidColumn).toInt() < 0) {
              continue
            }
            val seq = statement.getLong(seqnoColumn).toInt()
            val columnName = statement.getText(nameColumn)
            // desc is 1 for descending keys, so any positive value maps to "DESC".
            val order = if (statement.getLong(descColumn) > 0L) "DESC" else "ASC"
            columnsBySeq[seq] = columnName
            ordersBySeq[seq] = order
          }
          // Entries are sorted by seqno, so columns and orders line up position by position: rows
          // seqno 1 -> b and 0 -> a give [a, b].
          val columns = columnsBySeq.entries.sortedBy { it.key }.map { it.value }.toList()
          val orders = ordersBySeq.entries.sortedBy { it.key }.map { it.value }.toList()
          index = IndexInfo(indexName, unique, columns, orders)
        }
      } catch (e: Throwable) {
        // The statement is closed with the failure as cause and the failure is rethrown; the
        // success path closes it with no cause below.
        closeFinally(statement, e)
        throw e
      }
      closeFinally(statement, null)
      return index
    }
  }
}
