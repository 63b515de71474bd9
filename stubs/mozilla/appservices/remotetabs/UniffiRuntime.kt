// Stands in for the UniFFI runtime that application-services generates beside its tabs bindings
// (not served). Buffers live on the Java heap: the library behind the bindings runs in this process.
package mozilla.appservices.remotetabs

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * UniFFI's RustBuffer is a JNA structure whose data points at memory the native library allocates
 * and frees. This class instead holds a Java heap ByteBuffer, alloc allocates it directly, and
 * there is no free.
 */
open class RustBuffer {
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: ByteBuffer? = null

    class ByValue : RustBuffer()

    fun asByteBuffer(): ByteBuffer? = data?.duplicate()?.apply { clear(); limit(len) }?.order(ByteOrder.BIG_ENDIAN)

    companion object {
        fun alloc(size: Int): ByValue = ByValue().apply {
            capacity = size
            len = size
            data = ByteBuffer.allocate(size)
        }
    }
}

open class RustCallStatus {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess() = code == 0.toByte()

    fun isError() = code == 1.toByte()

    fun isPanic() = code == 2.toByte()
}

class InternalException(message: String) : Exception(message)

interface CallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

object NullCallStatusErrorHandler : CallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue) = InternalException("Unexpected CALL_ERROR")
}

interface Disposable {
    fun destroy()
}

abstract class FFIObject(protected val pointer: Pointer) : Disposable, AutoCloseable {
    private val wasDestroyed = AtomicBoolean(false)
    protected val callCounter = AtomicLong(1)

    protected abstract fun freeRustArcPtr()

    override fun destroy() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            freeRustArcPtr()
        }
    }

    override fun close() = destroy()
}

interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    fun allocationSize(value: KotlinType): Int

    fun write(value: KotlinType, buf: ByteBuffer)
}

interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * Lifting here leaves the buffer alone, whereas UniFFI's generated lift, like its string lift,
     * frees the RustBuffer after reading. These heap buffers are left to the garbage collector.
     */
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        val buf = value.asByteBuffer()!!
        val item = read(buf)
        if (buf.hasRemaining()) throw RuntimeException("junk remaining in buffer after lifting")
        return item
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val buf = rbuf.asByteBuffer()!!
        write(value, buf)
        rbuf.len = buf.position()
        return rbuf
    }
}

object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String = Charsets.UTF_8.decode(value.asByteBuffer()!!).toString()

    override fun lower(value: String): RustBuffer.ByValue {
        val bytes = value.toByteArray(Charsets.UTF_8)
        return RustBuffer.alloc(bytes.size).also { it.asByteBuffer()!!.put(bytes) }
    }

    override fun read(buf: ByteBuffer): String = ByteArray(buf.getInt()).also { buf.get(it) }.toString(Charsets.UTF_8)

    override fun allocationSize(value: String) = 4 + value.toByteArray(Charsets.UTF_8).size

    override fun write(value: String, buf: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}

object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? = if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    override fun allocationSize(value: String?) = 1 + (value?.let { FfiConverterString.allocationSize(it) } ?: 0)

    override fun write(value: String?, buf: ByteBuffer) {
        buf.put(if (value == null) 0 else 1)
        value?.let { FfiConverterString.write(it, buf) }
    }
}

object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long) = value

    override fun lower(value: Long) = value

    override fun read(buf: ByteBuffer) = buf.getLong()

    override fun allocationSize(value: Long) = 8

    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}

object FfiConverterSequenceString : FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterString.read(buf) }

    override fun allocationSize(value: List<String>) = 4 + value.sumOf { FfiConverterString.allocationSize(it) }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterString.write(it, buf) }
    }
}

typealias TabsGuid = String

typealias FfiConverterSequenceTypeTabsGuid = FfiConverterSequenceString
