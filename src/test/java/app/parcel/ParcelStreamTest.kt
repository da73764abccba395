/*
 * Robolectric tests of ParcelStream's field format. Values written after numbered field headers
 * are read back by seeking to each id, and the first int of the parcel holds a size. A seek to an
 * id that is missing, or that sorts before the current field, returns false. Ids are ordered as
 * decimal strings.
 */
package app.parcel

import android.os.Parcel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelStreamTest {
    /**
     * Rewinds to position 0 before wrapping the parcel, because the writer left the position at
     * the end.
     */
    private fun reader(p: Parcel): ParcelStream { p.setDataPosition(0); return ParcelStream(p) }

    @Test
    fun fieldsWrittenAreReadBackBySeek() {
        val p = Parcel.obtain()
        val w = ParcelStream(p)
        w.writeFieldHeader(1); w.writeInt(42)
        w.writeFieldHeader(2); w.writeString("hello")
        w.writeFieldHeader(3); w.writeBoolean(true)
        // A null byte array is written and read back as null, right after a non-null one in the
        // same field.
        w.writeFieldHeader(4); w.writeByteArray(byteArrayOf(1, 2, 3)); w.writeByteArray(null)
        w.writeFieldHeader(5); w.writeCharSequence("chars")
        w.closeField()
        val r = reader(p)
        assertTrue(r.seekToField(1)); assertEquals(42, r.readInt())
        assertTrue(r.seekToField(2)); assertEquals("hello", r.readString())
        assertTrue(r.seekToField(3)); assertTrue(r.readBoolean())
        assertTrue(r.seekToField(4)); assertArrayEquals(byteArrayOf(1, 2, 3), r.readByteArray()); assertNull(r.readByteArray())
        assertTrue(r.seekToField(5)); assertEquals("chars", r.readCharSequence().toString())
        p.recycle()
    }

    @Test
    fun sizeCountsHeaderAndSeekStopsAtMissingOrLaterIds() {
        val p = Parcel.obtain()
        val w = ParcelStream(p)
        w.writeFieldHeader(1); w.writeInt(7)
        w.writeFieldHeader(3); w.writeInt(33)
        w.writeFieldHeader(5); w.writeInt(55)
        w.closeField()
        p.setDataPosition(0)
        // The leading int is the size that closeField wrote; here it is 12 for three int fields.
        assertEquals(12, p.readInt())
        var r = reader(p)
        assertTrue(r.seekToField(3))
        // 2 sorts before the current 3: the seek stops there without moving, so field 3's data is still next.
        assertFalse(r.seekToField(2))
        assertEquals(33, r.readInt())
        // An id that was never written gives false, even from a fresh reader at the start.
        assertFalse(reader(p).seekToField(9))
        // Ids are compared as decimal strings: "10" sorts before "2".
        val q = Parcel.obtain()
        ParcelStream(q).apply { writeFieldHeader(10); writeInt(10); writeFieldHeader(2); writeInt(2); closeField() }
        r = reader(q)
        // Written as 10 and then 2, and read back in that same order.
        assertTrue(r.seekToField(10)); assertEquals(10, r.readInt())
        assertTrue(r.seekToField(2)); assertEquals(2, r.readInt())
        p.recycle(); q.recycle()
    }
}
