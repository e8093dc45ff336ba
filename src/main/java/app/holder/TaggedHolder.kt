/*
 * Keeps three untyped slots whose meaning is fixed by an integer kind chosen at construction: each
 * constructor sets the kind and fills the slots, and each method casts the slots back to the types
 * its kind stores, so a method used on a holder of another kind can fail at the cast. Kind 2
 * serves styled attributes, which the colour, drawable and font getters read until
 * recycleAttributes releases them. Kind 12 keeps a create form whose setters replace it with
 * edited copies. Kind 14 keeps cue timings read by d, e, f and g, and kinds 9 and 10 back c, j and
 * cancel. The companion's shared header, ids and callback times are read by a(response), which
 * either finishes a kind 16 request by releasing a latch or sends a report on a new thread.
 */
package app.holder

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.u0_2
import androidx.appcompat.widget.k0_2
import androidx.appcompat.widget.t_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.q1_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.d0_2
import androidx.recyclerview.widget.RecyclerView
import apimodels.ConceptLore
import apimodels.ConceptTypeLabel2
import app.concept.create.CreateInfoEvent
import app.concept.create.CreateInfoFormState
import app.concept.create.ConceptType
import c6.p_2
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import com.evbevio.sharedapi.ConceptReferImage
import app.feed3.k
import app.feed3.q_2
import h5.f0_2
import l1.j_2
import l1.m_2
import o5.l0_2
import o5.y_2
import ok.z0_2
import q.h0_2
import sl.i0_2
import v5.x_2
import y1.o_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

/**
 * Multi-purpose holder whose behaviour depends on [kind]; [first], [second] and [third]
 * hold the values used by the selected kind.
 */
class TaggedHolder : i0_2, z6.c_2, j9.b_2, j7.b0_2, o1.e_2 {
    /**
     * Fixed for the holder's life; a(response), c, j, cancel and toString branch on it, and it
     * decides which types the three slots hold.
     */
    val kind: Int
    /**
     * Every reader casts these slots back to the types its kind stored, so changing what a
     * constructor puts in a slot means changing each reader of that kind as well.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Stores the values unchanged under the caller's kind, so the caller must pass the slot types
     * that this kind's readers cast to.
     */
    constructor(first: Any?, second: String?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: m.a_2?, unusedSession: ll.c_2?, second: q2.m_2?, third: ll.c_2?) {
        this.kind = 29
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 4: third is built with this holder passed in, and by then first and second are already
     * set.
     */
    constructor(state: q1_2?) {
        this.kind = 4
        this.first = l1.a_2(0)
        this.second = b3.r_2(6)
        this.third = a1.t3_2(this, 2, state)
    }

    /**
     * Kind 9: first keeps the given i0_2 so cancel can reach it. Second and third are the wrappers
     * that c() and j() return for this kind.
     */
    constructor(socket: i0_2) {
        this.kind = 9
        this.first = socket
        this.second = sl.b_2.c(socket.c())
        this.third = sl.b_2.b(socket.j())
    }

    /**
     * Kind 14: second flattens each entry's two times into pairs, so entry i owns indices 2i and
     * 2i+1, and f reads them as start and end. Third is a sorted copy of every time, used by d, e
     * and g. For entries with times (0,5) and (2,4), second is [0,5,2,4] and third is [0,2,4,5].
     * First is an unmodifiable view of a copied list, so later changes to the caller's list do not
     * reach it.
     */
    constructor(list: ArrayList<*>) {
        this.kind = 14
        this.first = Collections.unmodifiableList(ArrayList(list))
        this.second = LongArray(list.size * 2)
        for (i1 in 0 until list.size) {
            val entry = list[i1] as i7.c_2
            val i2 = i1 * 2
            val times = second as LongArray
            times[i2] = entry.b
            times[i2 + 1] = entry.c
        }
        val times = second as LongArray
        // The copy is sorted rather than second itself, so second keeps the per-entry pair order
        // that f indexes by entry position.
        val sorted = Arrays.copyOf(times, times.size)
        this.third = sorted
        Arrays.sort(sorted)
    }

    /**
     * Kind 17 pairs the owner with two ConcurrentHashMaps, so the maps can be read and written
     * from several threads without outside locking.
     */
    constructor(owner: ji.f_2?) {
        this.kind = 17
        this.first = owner
        this.second = ConcurrentHashMap<Any, Any>()
        this.third = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Kind 6: first is the helper whose b field getChildAt2 and getChildCount2 read, and toString
     * prints second together with the size of third.
     */
    constructor(helper: ki.a_2?) {
        this.kind = 6
        this.first = helper
        this.second = androidx.recyclerview.widget.b_2(0)
        this.third = ArrayList<Any?>()
    }

    /**
     * Kind 24 stores only the value, in third. Every other kind builds a format in first from the
     * fixed type "video/mp2t" and the given value. Method b later hands that format to its output,
     * and a(playerId) may replace it.
     */
    constructor(value: String?, kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> this.third = value
            else -> {
                val builder = e5.n_2()
                builder.l = e5.c0_2.l("video/mp2t")
                builder.m = e5.c0_2.l(value)
                this.first = androidx.media3.common.b_2(builder)
            }
        }
    }

    /**
     * Kind 11 keeps the view in first, and builds both second and third from that same view.
     */
    constructor(view: View) {
        this.kind = 11
        this.first = view
        this.second = bk.a_2.I(kj.i_2.NONE, d2.j0_2(1, view))
        this.third = ki.a_2(view)
    }

    constructor(owner: ef.a_2?) {
        this.kind = 8
        this.first = owner
        val job = lk.d0_2.e()
        this.second = lk.d0_2.c(dm.a_2.M(job, qk.m_2.a))
        this.third = af.f_2(0)
    }

    /**
     * Kind 0: third is assigned before first, so it is already in place when first is built with
     * this holder passed in. The track, source, metadata and duration accessors all go through
     * third's field a.
     */
    constructor(drawScope: c_2?) {
        this.kind = 0
        this.third = drawScope
        this.first = ki.a_2(1, this)
    }

    /**
     * Kind 2: the TypedArray in second stays usable only until recycleAttributes. Third stays null
     * until loadFontResource puts a reusable TypedValue there.
     */
    constructor(context: Context?, attributes: TypedArray?) {
        this.kind = 2
        this.first = context
        this.second = attributes
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        this.kind = 1
        this.third = u0_2()
        this.first = context
        this.second = locationManager
    }

    /**
     * Kind 5: first is the pool that recycleToPool fills, and second and third start as empty
     * lists.
     */
    constructor(reorderer: androidx.recyclerview.widget.l_2?) {
        this.kind = 5
        this.first = e4.b_2<Any>(30)
        this.second = ArrayList<Any?>()
        this.third = ArrayList<Any?>()
        androidx.recyclerview.widget.l_2(this)
    }

    /**
     * Keeps the application context rather than the one passed in, so the holder does not hold on
     * to a shorter-lived context.
     */
    constructor(context: Context) {
        this.kind = 15
        this.first = context.applicationContext
        this.second = y8.e_2.o
        this.third = i8.h_2()
    }

    /**
     * Kind 10 keeps the exchange in third, and cancel reaches it through its d field. First and
     * second are built with -1L, and j() and c() return them for every kind other than 9.
     */
    constructor(exchange: fl.h_2) {
        this.kind = 10
        this.third = exchange
        this.first = fl.f_2(exchange, exchange.d.f().j(), -1L)
        this.second = fl.g_2(exchange, exchange.d.f().c(), -1L)
    }

    /**
     * Kind 28 appends two processors after the caller's: the array holds the given ones in order,
     * then extraProcessor, then tailProcessor. With 3 inputs the array has 5 slots, and the new
     * processors sit at indices 3 and 4.
     */
    constructor(processors: Array<k>) {
        this.kind = 28
        val extraProcessor = l0_2()
        val tailProcessor = q_2()
        tailProcessor.c = 1.0f
        tailProcessor.d = 1.0f
        val unset = f5.h_2.e
        tailProcessor.e = unset
        tailProcessor.f = unset
        tailProcessor.g = unset
        tailProcessor.h = unset
        val empty = k.a
        tailProcessor.k_2 = empty
        tailProcessor.l = empty
        tailProcessor.b = -1
        val all = arrayOfNulls<k>(processors.size + 2)
        this.first = all
        System.arraycopy(processors, 0, all, 0, processors.size)
        this.second = extraProcessor
        this.third = tailProcessor
        all[processors.size] = extraProcessor
        all[processors.size + 1] = tailProcessor
    }

    /**
     * Kind 18: second links to a parent holder, so holders can form a chain. Third takes owner.a
     * once, at construction, and is not refreshed later.
     */
    constructor(owner: f3.r_2, parent: TaggedHolder?) {
        this.kind = 18
        this.first = owner
        this.second = parent
        this.third = owner.a
    }

    /** Kind 30: what a share panel shares (its type and id), as the share panels' callers pass it. */
    constructor(target: api.ShareApi) {
        this.kind = 30
        this.first = target
    }

    /**
     * Kinds 7, 12, 13, 19 and 21 each get their own slot setup. Any other kind gets a fresh h0_2
     * in first, the map that removeFromListMap reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> this.first = q.s_2(8)
            12 -> {
                // Kind 12: first holds the form that the setters and getDraft use. Second wraps
                // that same state object, and third starts at INITIAL.
                val state = ok.l_2.c(CreateInfoFormState())
                this.first = state
                this.second = ok.k0_2(state)
                this.third = CreateInfoEvent.INITIAL
            }
            13 -> this.third = ji.d_2(26)
            19 -> {
                // Kind 19: a weak map drops an entry once its key is no longer strongly reachable
                // elsewhere.
                this.first = WeakHashMap<Any, Any>()
                this.second = WeakHashMap<Any, Any>()
                this.third = WeakHashMap<Any, Any>()
            }
            21 -> {
                // Kind 21: first holds the per-thread table that getValueFromPool reads and
                // setCurrentValue replaces. Second is the lock object that setCurrentValue
                // synchronizes on.
                this.first = AtomicReference<Any?>(j_2.b)
                this.second = Any()
            }
            else -> this.first = h0_2<Any?, Any?>()
        }
    }

    /**
     * Kind 27: the handler and the callback registered with the track's a stay in first and
     * second. The callback is built with this holder passed in.
     */
    constructor(track: y_2) {
        this.kind = 27
        this.third = track
        val handler = h5.i0_2.l(null) as Handler
        this.first = handler
        val callback = o5.x_2(this)
        this.second = callback
        track.a.registerStreamEventCallback(g3.a0_2(2, handler), callback)
    }

    /**
     * Kind 22: first maps keys to entries for releaseEntry to remove, and third is the control
     * whose p map holds the counts that releaseEntry decrements.
     */
    constructor(control: m5.g_2?, entry: n5.l_2?) {
        this.kind = 22
        this.third = control
        this.first = HashMap<Any, Any>()
        this.second = entry
    }

    /**
     * Kind 23 holds the context weakly, so the holder does not keep it alive. The listener
     * registered on it is kept in second, and it is built with this holder passed in.
     */
    constructor(player: m5.b0_2, context: Context) {
        this.kind = 23
        this.third = player
        this.first = WeakReference(context)
        val listener = m5.a0_2(this)
        this.second = listener
        val handler = player.u.a(player.s, null)
        context.registerDeviceIdChangeListener(g3.a0_2(1, handler), listener)
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null
        /**
         * Shared header that a(response) adds oaid, u_t and inode to. Those puts change this one
         * object, so they carry over to later reports. When it is null, the puts are skipped and
         * org.json leaves the header field out of the report.
         */
        @JvmField
        var params: JSONObject? = null
        /**
         * Starts at -1, and a(response) sends the value as text. Being volatile, it shows the
         * latest write from any thread to the thread that reads it.
         */
        @JvmField
        @Volatile
        var oaidCallbackTime: Long = -1L
        /**
         * Written into the shared header on each report, and volatile so the reporting path sees
         * writes made by other threads.
         */
        @JvmField
        @Volatile
        var oaid: String = ""
        /**
         * Starts at -1 and is sent as text with each report. Unlike the oaid fields it is not
         * volatile.
         */
        @JvmField
        var inodeCallbackTime: Long = -1L

        /**
         * Depends on the ordinal order of ConceptType, so reordering its constants changes the
         * labels. Ordinal 2 uses the prompt and gives null for an empty one. Other ordinals throw.
         */
        @JvmStatic
        fun getCues(type: ConceptType, prompt: String): ConceptTypeLabel2? {
            return when (type.ordinal) {
                0 -> ConceptTypeLabel2("1", null)
                1 -> ConceptTypeLabel2("2", null)
                2 -> if (prompt.length == 0) null else ConceptTypeLabel2(null, prompt)
                else -> throw d0_2(0)
            }
        }

        /**
         * Builds a kind 2 holder with a default style resource of 0. The caller must call
         * recycleAttributes once every getter has been used.
         */
        @JvmStatic
        fun obtainStyled(ctx: Context, attrs: AttributeSet?, ta: IntArray, resId: Int): TaggedHolder {
            return TaggedHolder(ctx, ctx.obtainStyledAttributes(attrs, ta, resId, 0))
        }
    }

    /**
     * Moves each item into first's pool at index pool.b and raises that count until the array is
     * full. Items that arrive after that are dropped, and the list is cleared either way. With
     * room for 2 and one item already pooled, a list of three stores only its first item. An item
     * already in the pool throws, which leaves the earlier items pooled and the list not cleared.
     */
    fun recycleToPool(list: ArrayList<*>) {
        val size = list.size
        for (item in 0 until size) {
            val node = list[item] as androidx.recyclerview.widget.a_2
            val pool = first as e4.b_2<*>
            val allPool = pool.c as Array<Any?>
            for (i in 0 until pool.b) {
                if (allPool[i] === node) {
                    throw IllegalStateException("Already in the pool!")
                }
            }
            if (pool.b < allPool.size) {
                allPool[pool.b] = node
                pool.b++
            }
        }
        list.clear()
    }
    /**
     * Removes the key's entry from first, then decrements that entry's count in the control's p
     * map under the count's own lock. A missing key makes remove return null, and the cast to
     * n5.l_2 then throws.
     */
    fun releaseEntry(key: y5.a_2?) {
        val l = (first as HashMap<*, *>).remove(key) as n5.l_2
        // An entry with no count in p leaves nothing to decrement.
        val s = (third as m5.g_2).p.get(l) as m5.f_2?
        if (s != null) {
            synchronized(s) {
                s.d--
            }
        }
    }
    /**
     * On the thread m_2.a the value goes straight into third, with no lock. Any other thread
     * updates the table in first under second's lock: it overwrites its own slot if the table has
     * one, or otherwise swaps in the table that b(value, thread) returns.
     */
    fun setCurrentValue(value: Any?) {
        val thread = j_2.b()
        if (thread == m_2.a) {
            third = value
        } else {
            synchronized(second!!) {
                val threadLocalMap = (first as AtomicReference<*>).get() as l1.l_2
                val index = threadLocalMap.a(thread)
                if (index >= 0) {
                    threadLocalMap.c[index] = value
                } else {
                    (first as AtomicReference<Any?>).set(threadLocalMap.b(value, thread))
                }
            }
        }
    }
    /**
     * These four setters, getTrackInfo and getDurationValue all share third.a, so they need a
     * holder whose third is a c_2, as kind 0 sets up.
     */
    fun setTrackInfo(o: o_2?) {
        (third as c_2).a.c = o
    }
    fun setSourceInfo(a: n3.c_2?) {
        (third as c_2).a.a = a
    }
    fun setMetadataInfo(b: n3.m_2?) {
        (third as c_2).a.b = b
    }
    fun setDurationValue(v: Long) {
        (third as c_2).a.d = v
    }
    /**
     * Removes third from the list stored under the key in second. The list is written back with m
     * only if it still has items.
     */
    fun removeFromListMap() {
        val map = first as h0_2<Any?, Any?>
        val key = second as String?
        val list = map.k(key) as MutableList<Any?>?
        if (list != null) {
            list.remove(third as zj.a_2<*>?)
        }
        if (!list.isNullOrEmpty()) {
            map.m(key, list)
        }
    }
    /**
     * Each form setter reads the current form from first, copies it with one field changed and
     * passes the copy to k, so the other fields keep their values.
     */
    fun setTitle(v: String) {
        val k = first as z0_2<*>
        val v2 = k.value as CreateInfoFormState
        val v3 = v2.copy(name = v)
        k.k(null, v3)
    }
    /**
     * A description longer than 500 characters goes through ik.m_2.Z0(500, ...), and one of 500 or
     * fewer is kept as is. relatedConceptIds is rebuilt from the stored entity's relatedConcepts,
     * so the ids always match the description that is kept.
     */
    fun setRichDescription(r: DescriptionEntity) {
        val text = r.description
        val r2 = if (text.length > 500) r.copy(description = ik.m_2.Z0(500, text)) else r
        val k = first as z0_2<*>
        val v2 = k.value as CreateInfoFormState
        val spanValues = r2.relatedConcepts.map { it.id }
        val v3 = v2.copy(descriptionEntity = r2, relatedConceptIds = spanValues)
        k.k(null, v3)
    }
    fun setAvatarURL(v: String?) {
        val k = first as z0_2<*>
        val v2 = k.value as CreateInfoFormState
        val v3 = v2.copy(avatarURL = v)
        k.k(null, v3)
    }
    /**
     * Unlike setRichDescription, notes go through Z0(500, ...) whatever their length.
     */
    fun setNotes(v: String) {
        val v4 = ik.m_2.Z0(500, v)
        val k = first as z0_2<*>
        val v2 = k.value as CreateInfoFormState
        val v3 = v2.copy(loreNotes = v4)
        k.k(null, v3)
    }
    fun setPrompt(v: String?) {
        val k = first as z0_2<*>
        val v2 = k.value as CreateInfoFormState
        val v3 = v2.copy(referenceURL = v)
        k.k(null, v3)
    }
    fun setType(m: ConceptType) {
        val k = first as z0_2<*>
        val v2 = k.value as CreateInfoFormState
        val v3 = v2.copy(selectedType = m)
        k.k(null, v3)
    }
    fun setFlag(flag: Boolean) {
        val k = first as z0_2<*>
        val v2 = k.value as CreateInfoFormState
        val v3 = v2.copy(useAvatarAsReference = flag)
        k.k(null, v3)
    }
    /**
     * Writes a fixed code into b.e before counting down the latch in third, so a thread released
     * from await sees the write.
     */
    override fun a() {
        (first as i9.a_2).b.e = "51128"
        (third as CountDownLatch).countDown()
    }
    /**
     * Kind 16 parses the response and treats the result "0" as success, reading the hex text in
     * data, decrypting it with the key in second and taking its accessCode. Any other result
     * becomes the code. Any exception, whether bad JSON, bad hex or a failed decrypt, sets a fixed
     * code instead. The fields of b are written before the latch in third counts down, so a
     * waiting thread sees them.
     */
    override fun a(response: String?) {
        when (this.kind) {
            16 -> {
                var accessCode = ""
                var code = "01128"
                try {
                    val jSONObject = JSONObject(response)
                    val result = jSONObject.getInt("result").toString()
                    if ("0" == result) {
                        var b2: String = jSONObject.getString("data")
                        // Odd-length hex gets a leading zero so the digits pair up: "abc" becomes
                        // "0abc", which gives the bytes 0x0a and 0xbc.
                        if (b2.length % 2 != 0) {
                            b2 = "0" + b2
                        }
                        val byteArray = ByteArray(b2.length / 2)
                        for (i2 in byteArray.indices) {
                            val index = i2 * 2
                            byteArray[i2] = Integer.parseInt(b2.substring(index, index + 2), 16).toByte()
                        }
                        val decrypted = crypto.AesCipher.crypt(second as String?, byteArray, false)
                        accessCode = JSONObject(decrypted).getString("accessCode")
                    } else {
                        code = result
                    }
                } catch (e2: Exception) {
                    code = "51128"
                }
                val b = (first as i9.a_2).b
                b.d = accessCode
                b.e = code
                b.g = "2"
                b.f = "2"
                b.b = 0
                b.c = System.currentTimeMillis()
                (third as CountDownLatch).countDown()
            }
            else -> {
                // Every other kind sends a report. Here first is the event version, second the
                // params JSON and third the event name.
                val header = params
                if (header != null) {
                    try {
                        header.put("oaid", oaid)
                    } catch (e: JSONException) {
                        // the report is still sent without this value
                    }
                }

                // u_t is added only when the event version is not "3" and i9.d_2.a() holds the
                // code "01128". If the lookup fails, the report goes on without it.
                if (first as String? != "3") {
                    try {
                        val obj = i9.d_2.a()
                        if ((obj.e as String?) == "01128" && header != null) {
                            header.put("u_t", JSONObject(obj.a().toString()))
                        }
                    } catch (e2: Exception) {
                        // the report is still sent without this value
                    }
                }
                if (header != null) {
                    try {
                        header.put("inode", Arrays.toString(k9.a_2.a.f))
                    } catch (e2: Exception) {
                        // the report is still sent without this value
                    }
                }
                // The key is the event name followed by the version, and a null version adds
                // nothing: the name "open" with version "2" gives "open2".
                val eventKey = (third as String) + ((first as String?) ?: "")
                try {
                    val obj = JSONObject()
                    obj.put("header", header)
                    obj.put("event_name", third as String?)
                    obj.put("local_time", System.currentTimeMillis().toString())
                    obj.put("sdk_init_time", f5.f_2.c.toString())
                    obj.put("oaid_callback_time", oaidCallbackTime.toString())
                    obj.put("inode_callback_time", inodeCallbackTime.toString())
                    obj.put("config_callback_time", l9.b_2.e.toString())
                    obj.put("event_version", first as String?)
                    // ll.c_2.g is replaced by a random UUID when z0 holds for it. The new id stays
                    // in that shared field, so later reports reuse it.
                    if (ik.m_2.z0(ll.c_2.g)) {
                        ll.c_2.g = UUID.randomUUID().toString()
                    }
                    obj.put("session_id", ll.c_2.g)
                    obj.put("session_num", ll.c_2.k)
                    obj.put("params", (second as JSONObject?)?.toString())
                    // The report is sent on a new thread, so this method returns before it goes
                    // out. An exception while building obj is printed, and that report is not
                    // sent.
                    Thread(b4.o_2(eventKey, obj, response)).start()
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }
        }
    }
    /**
     * The time is c plus b when c is not -9223372036854775807, and d() otherwise. Nothing is
     * emitted if the time or the duration equals that value. When the duration differs from the
     * format's s, a rebuilt format with r set to the duration replaces first and is passed to
     * third's c, so later calls compare against the new value.
     */
    override fun a(playerId: h5.t_2) {
        val timeUs = second as f0_2
        val time = synchronized(timeUs) {
            val start = timeUs.c
            if (start != -9223372036854775807L) start + timeUs.b else timeUs.d()
        }
        val duration = synchronized(timeUs) {
            timeUs.b
        }
        if (time != -9223372036854775807L && duration != -9223372036854775807L) {
            val format = first as androidx.media3.common.b_2
            if (duration != format.s) {
                val builder2 = format.a()
                builder2.r = duration
                val updated = androidx.media3.common.b_2(builder2)
                first = updated
                (third as c6.h0_2).c(updated)
            }
            val timestamp = playerId.a()
            (third as c6.h0_2).a(timestamp, playerId)
            (third as c6.h0_2).e(time, 1, timestamp, 0, null)
        }
    }

    /**
     * Must run before a(playerId), which casts second and third. It stores the time source and the
     * output that n(..., 5) returns, then passes the current format in first to that output.
     */
    override fun b(timeUs: f0_2?, trackType: p_2, idGenerator: ii.c_2) {
        this.second = timeUs
        idGenerator.e()
        idGenerator.f()
        val output = trackType.n(idGenerator.e, 5)
        this.third = output
        output.c(first as androidx.media3.common.b_2?)
    }

    /**
     * Kind 9 answers from the wrappers built around its i0_2. Every other kind assumes the kind 10
     * layout.
     */
    override fun c(): sl.j0_2? {
        return when (this.kind) {
            9 -> second as sl.j0_2?
            else -> second as fl.g_2?
        }
    }
    /**
     * Kind 9 cancels the wrapped i0_2, and every other kind cancels the exchange's d in third.
     */
    override fun cancel() {
        val type = this.kind
        if (type != 9) {
            (third as fl.h_2).d.cancel()
            return
        }
        (first as i0_2).cancel()
    }
    /**
     * Returns the index that h5.i0_2.a gives for l in the sorted times in third, or -1 when that
     * index is past the end.
     */
    override fun d(l: Long): Int {
        val cues = third as LongArray
        val index = h5.i0_2.a(cues, l, false)
        return if (index < cues.size) index else -1
    }
    override fun e(v: Int): Long {
        val cues: LongArray = third as LongArray
        gk.a0_2.x(v >= 0)
        gk.a0_2.x(v < cues.size)
        return cues[v]
    }
    /**
     * Collects the cues active at l, meaning start <= l < end: for times (0,5), l=5 is excluded.
     * Cues whose line is -Float.MAX_VALUE are held back, sorted with a7.d_2(7), and added after
     * the others with lines -1, -2, and so on, in that sorted order.
     */
    override fun f(l: Long): List<Any?> {
        val cues = first as List<*>
        val out = ArrayList<Any?>()
        val tempList = ArrayList<i7.c_2>()
        for (i in 0 until cues.size) {
            val cueStart = second as LongArray
            val index = i * 2
            if (cueStart[index] <= l && l < cueStart[index + 1]) {
                val v = cues[i] as i7.c_2
                val cue = v.a
                if (cue.line == -Float.MAX_VALUE) {
                    tempList.add(v)
                } else {
                    out.add(cue)
                }
            }
        }
        Collections.sort(tempList, a7.d_2(7) as Comparator<in i7.c_2>)
        for (i in tempList.indices) {
            val mic = tempList[i].a.buildUpon()
            mic.setLine((-1 - i).toFloat(), 1)
            out.add(mic.build())
        }
        return out
    }

    /**
     * Counts every time, so it is twice the number of kind 14 entries.
     */
    override fun g(): Int {
        return (third as LongArray).size
    }
    fun countFrom(v: Int, range: Int): Int {
        var j = range
        val tags = third as ArrayList<*>
        val total = tags.size
        while (j < total) {
            tags[j] as androidx.recyclerview.widget.a_2
            j = j + 1
        }
        return v
    }
    /**
     * Reader for setCurrentValue that takes no lock. The m_2.a thread reads third, and any other
     * thread looks up its own slot in first's table, getting null when it has none.
     */
    fun getValueFromPool(): Any? {
        val thread2 = j_2.b()
        if (thread2 == m_2.a) {
            return third
        } else {
            val l = (first as AtomicReference<*>).get() as l1.l_2
            val index = l.a(thread2)
            if (index >= 0) {
                return l.c[index]
            } else {
                return null
            }
        }
    }
    override fun j(): sl.h0_2? {
        val index = this.kind
        if (index != 9) {
            return first as fl.f_2?
        } else {
            val source = third
            return source as sl.h0_2?
        }
    }
    fun getTrackInfo(): o_2? {
        return (third as c_2).a.c
    }
    /**
     * A non-zero resource id is resolved through ContextCompat with the context in first. When
     * there is no id, or it resolves to null, the TypedArray's own getColorStateList is used, and
     * that can also return null.
     */
    fun getColorStateListOrDefault(index: Int): ColorStateList? {
        val array = second as TypedArray
        if (array.hasValue(index)) {
            val id = array.getResourceId(index, 0)
            if (id != 0) {
                ContextCompat.getColorStateList(first as Context, id)?.let {
                    return it
                }
            }
        }
        return array.getColorStateList(index)
    }
    /**
     * Rebuilds the cached list only when there is no cache yet or the default LocaleList is a
     * different object from the last one seen, comparing by identity rather than equality. The
     * check and the update both run under the lock on third.
     */
    fun getLocaleList(): i3.b_2? {
        val localeList = LocaleList.getDefault()
        synchronized(third as ji.d_2) {
            val cached = second as i3.b_2?
            if (cached == null || localeList !== first as LocaleList?) {
                val size = localeList.size()
                val copy = ArrayList<i3.a_2>(size)
                for (i in 0 until size) {
                    copy.add(i3.a_2(localeList.get(i)))
                }
                val result = i3.b_2(copy)
                first = localeList
                second = result
                return result
            }
            return cached
        }
    }
    /**
     * A non-zero resource id is resolved through dm.a_2.B with the context. Otherwise the
     * TypedArray's own getDrawable result is returned.
     */
    fun getDrawableOrDefault(index: Int): Drawable? {
        val array = second as TypedArray
        if (array.hasValue(index)) {
            val id = array.getResourceId(index, 0)
            if (id != 0) {
               return dm.a_2.B(first as Context, id)
            }
        }
        return array.getDrawable(index)
    }

    /**
     * Unlike getDrawableOrDefault, there is no fallback: without a non-zero resource id it returns
     * null. The lookup runs while holding the lock on the t_2.a() instance.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        val array: TypedArray? = second as TypedArray?
        if (array!!.hasValue(index)) {
            val resId = array.getResourceId(index, 0)
            if (resId != 0) {
                val cache: t_2 = t_2.a()
                val ctx = first as Context?
                synchronized(cache) {
                    return cache.a.d(ctx, resId, true) as Drawable?
                }
            }
        }
        return null
    }

    /**
     * Returns null without calling fontCallback when the attribute has no resource id or the
     * context is restricted. Past those checks, each failure reports -3 through fontCallback.i,
     * and a typeface that is found is also posted to fontCallback on the main looper. XML families
     * return x3.e_2.b's result.
     */
    fun loadFontResource(
        typeInd: Int,
        style: Int,
        fontCallback: k0_2,
    ): Typeface? {
        val typeId = (second as TypedArray).getResourceId(typeInd, 0)

        if (typeId != 0) {
            // Third caches one TypedValue that is reused across calls, which is why kind 2 leaves
            // it null at first.
            if (this.third == null) {
                this.third = TypedValue()
            }
            val ctx = first as Context
            val value = third as TypedValue
            if (!ctx.isRestricted) {
                val res = ctx.resources
                res.getValue(typeId, value, true)
                val f = value.string
                    ?: throw Resources.NotFoundException("Resource \"" + res.getResourceName(typeId) + "\" (" + Integer.toHexString(typeId) + ") is not a Font: " + value)
                val file = f.toString()
                // Only font paths under res/ are loaded. Any other path reports -3 and returns
                // null.
                if (!file.startsWith("res/")) {
                    fontCallback.i(-3)
                } else {
                    val cookie = value.assetCookie
                    // A non-null typeface from this first lookup is posted and returned without
                    // parsing the file.
                    var typeface = x3.e_2.b.a(x3.e_2.d(res, typeId, file, cookie, style)) as Typeface?
                    if (typeface != null) {
                        Handler(Looper.getMainLooper()).post(x_2(fontCallback, 3, typeface))
                        return typeface
                    }
                    try {
                        // The suffix check ignores case, so "FONT.XML" counts as XML.
                        if (file.lowercase(Locale.getDefault()).endsWith(".xml")) {
                            val familyEntries = w3.b_2.f(
                                res.getXml(typeId),
                                res
                            ) ?: run {
                                Log.e("ResourcesCompat", "Failed to find font-family tag")
                                fontCallback.i(-3)
                                return null
                            }
                            return x3.e_2.b(
                                ctx,
                                familyEntries,
                                res,
                                typeId,
                                file,
                                value.assetCookie,
                                style,
                                fontCallback,
                                true
                            )
                        }
                        typeface = x3.e_2.c(
                            ctx,
                            res,
                            typeId,
                            file,
                            value.assetCookie,
                            style
                        )
                        if (typeface != null) {
                            Handler(Looper.getMainLooper()).post(
                                x_2(
                                    fontCallback,
                                    3,
                                    typeface
                                )
                            )
                        } else {
                            fontCallback.i(-3)
                        }
                        return typeface
                    } catch (xmlPullParserException: XmlPullParserException) {
                        Log.e("ResourcesCompat", "Failed to parse xml resource $file", xmlPullParserException)
                    } catch (ioException: IOException) {
                        Log.e("ResourcesCompat", "Failed to read xml resource $file", ioException)
                    }
                    // After a logged parse or read error, it reports -3 and returns null.
                    fontCallback.i(-3)
                }
            }
        }
        return null
    }

    fun getDraft(): CreateInfoFormState {
        val v = first as z0_2<*>
        return v.value as CreateInfoFormState
    }

    /** Kind 12's form as the flow it is kept in (first), read and written whole. */
    @Suppress("UNCHECKED_CAST")
    val state: kotlinx.coroutines.flow.MutableStateFlow<CreateInfoFormState>
        get() = first as kotlinx.coroutines.flow.MutableStateFlow<CreateInfoFormState>
    fun getDurationValue(): Long {
        return (third as c_2).a.d
    }
    /**
     * Both child helpers read the RecyclerView held in the b field of first, which kind 6 sets up.
     */
    fun getChildAt2(position: Int): View? {
        val settings = first as ki.a_2
        return (settings.b as RecyclerView).getChildAt(position)
    }
    fun getChildCount2(): Int {
        val settings = first as ki.a_2
        return (settings.b as RecyclerView).getChildCount()
    }
    /**
     * Kind 25 prints only the parts that are set: a uri and a mime type with no action give
     * "NavDeepLinkRequest{ uri=... mimetype=... }".
     */
    override fun toString(): String {
        when (this.kind) {
            6 -> return (second as androidx.recyclerview.widget.b_2).toString() + ", hidden list:" + (third as ArrayList<*>).size
            25 -> {
                val mimeType = third as String?
                val action = second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            else -> return super.toString()
        }
    }
    /**
     * Returns true unless first's value is the same object as third. In that case the answer comes
     * from the parent in second: false with no parent, otherwise that parent's own result,
     * following the chain upward.
     */
    fun isFinished(): Boolean {
        val v = first as b3_2<*>
        if (v.value === this.third) {
            val next = this.second as TaggedHolder?
            if (next == null || !next.isFinished()) return false
        }
        return true
    }
    /**
     * The notes go through ik.m_2.b1 first, and an empty result gives null instead of a lore
     * object.
     */
    fun buildAccessCode(): ConceptLore? {
        val v = first as z0_2<*>
        val v2 = (v.value as CreateInfoFormState).loreNotes
        val lo = ik.m_2.b1(v2).toString()
        return if (lo.isEmpty()) null else ConceptLore(lo)
    }
    /**
     * Using the avatar takes precedence over any URL. Without it, a null or empty reference URL
     * gives null.
     */
    fun buildConceptImage(): ConceptReferImage? {
        val p = first as z0_2<*>
        val v2 = p.value as CreateInfoFormState
        if (v2.useAvatarAsReference) {
            return ConceptReferImage(true, null)
        }
        val image = v2.referenceURL
        return if (image == null || image.length <= 0) null else ConceptReferImage(
            false,
            image
        )
    }

    /**
     * The TypedArray in second must not be read after this, so every kind 2 getter, including
     * loadFontResource, has to run first.
     */
    fun recycleAttributes() {
        (this.second as TypedArray).recycle()
    }
}
