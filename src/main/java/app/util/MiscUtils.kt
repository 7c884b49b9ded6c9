/*
 * Collects unrelated helpers, mostly static members of the companion object. The groups are:
 * reflection-driven lookup of kotlinx.serialization serializers for Java Type objects,
 * range-checked reading of system properties, coroutine delay and exception routing, theme color
 * resolution and color arithmetic, HTTP header parsing, URL file-name extraction, and an
 * instant-app check. Serializer lookup recurses through serializerByJavaType, which hands plain
 * classes and unrecognised generic roots to lookupClassSerializer. isInstantApp keeps its answer
 * in two shared companion fields and is synchronized so that they are read and written together.
 * The instance members implement several small interfaces with fixed or empty behaviour, and
 * encode writes a ByteBuffer to a file.
 */
package app.util

import adapters.Source
import adapters.SourceWrapper
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.activity.n_2
import androidx.fragment.app.p0_2
import androidx.fragment.app.u_2
import attrs.AttributeResolver
import builtins.ArraySerializer
import builtins.BuiltinSerializers
import builtins.CollectionSerializer
import builtins.SetSerializer
import bytes.ByteBuffers
import color.ColorMath
import com.google.android.gms.internal.measurement.m_2
import com.jalvavia.mytv.formula_mobile.mobile.R
import compat.ContextColors
import constructors.ObjectConstructor
import coroutines.CancellableContinuation
import coroutines.DefaultDelay
import coroutines.Delay
import coroutines.ExceptionHandler
import encoding.Encoder
import encoding.Options
import http.HttpMessage
import internals.Symbol
import jsonlex.CharClasses
import lifecycle.Hook
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import lookup.SerializerLookup
import measurement.ResultSource
import media.FormatUtil
import serialization.Serializer
import shape.ShapePath
import version.ApiLevel
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.nio.ByteBuffer
import java.util.regex.Pattern
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Implements five interfaces on one type; INSTANCE, DEFAULT and SHARED are three separately
 * constructed instances, so identity comparisons between them are false.
 */
open class MiscUtils : ObjectConstructor, Encoder, Lifecycle, Hook, ResultSource {

	companion object {
		/**
		 * Application context whose instant-app answer is held in cachedIsInstantApp; isInstantApp
		 * reads and replaces both under its lock.
		 */
		@JvmField
		var cachedContext: Context? = null

		/**
		 * Null means no answer is cached; isInstantApp clears it before recomputing.
		 */
		@JvmField
		var cachedIsInstantApp: Boolean? = null

		@JvmField
		val INSTANCE = MiscUtils()

		@JvmField
		val NO_VALUE = Symbol("NO_VALUE")

		@JvmField
		val DEFAULT = MiscUtils()

		@JvmField
		val SHARED = MiscUtils()

		/**
		 * Callers read attribute results by position in these arrays, so reordering entries shifts
		 * every index, e.g. keylines is 0 and statusBarBackground is 1.
		 */
		@JvmField
		val COORDINATOR_LAYOUT = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

		@JvmField
		val COORDINATOR_LAYOUT_LAYOUT = intArrayOf(
			android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
			R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
		)

		/**
		 * Tries direct construction with the type-argument serializers first, then the built-in
		 * table keyed by p0_2.Q(jClass), and only then the module, so a constructible class never
		 * reaches the module.
		 */
		@JvmStatic
		fun lookupClassSerializer(module: u_2, jClass: Class<*>, typeArgumentsSerializers: List<Serializer>): Serializer {
			val serializers = typeArgumentsSerializers.toTypedArray()
			val constructed = SerializerLookup.construct(jClass, *serializers)
			if (constructed != null) {
				return constructed
			}
			val kClass = p0_2.Q(jClass)
			val builtin = BuiltinSerializers.map[kClass]
			return builtin ?: module.g0(kClass, typeArgumentsSerializers)
		}

		/**
		 * Dispatches on the four java.lang.reflect Type kinds, recursing into component and
		 * argument types. When failOnMissingTypeArgSerializer is false, any nested null makes the
		 * whole call return null; when true, nested types go through p0_2.d0 instead. Any other
		 * Type kind throws IllegalArgumentException.
		 */
		@JvmStatic
		fun serializerByJavaType(module: u_2, type: Type, failOnMissingTypeArgSerializer: Boolean): Serializer? {
			var serializer: Serializer? = null
			if (type is GenericArrayType) {
				var eType = type.genericComponentType
				if (eType is WildcardType) {
					// A wildcard component such as `? extends Foo` is replaced by its first upper
					// bound, Foo.
					eType = eType.upperBounds.first()
				}
				val elementSerializer: Serializer
				if (failOnMissingTypeArgSerializer) {
					elementSerializer = p0_2.d0(module, eType)
				} else {
					// serializer is still null at this point, so the early return yields null.
					elementSerializer = serializerByJavaType(module, eType, false) ?: return serializer
				}
				val elementClass: KClass<*>
				// For a parameterized component the element class comes from its raw type, e.g.
				// List for List<String>[]; type variables and other kinds throw.
				if (eType is ParameterizedType) {
					elementClass = p0_2.Q(eType.rawType as Class<*>)
				} else {
					if (eType !is Class<*>) {
						throw IllegalStateException("unsupported type in GenericArray: ${eType::class}")
					}
					elementClass = p0_2.Q(eType)
				}
				serializer = ArraySerializer(elementClass, elementSerializer)
			} else if (type is Class<*>) {
				// Primitive arrays such as int[] skip this branch and are treated like ordinary
				// classes by lookupClassSerializer.
				if (type.isArray && !type.componentType.isPrimitive) {
					val componentType = type.componentType
					val elementSerializer: Serializer
					if (failOnMissingTypeArgSerializer) {
						elementSerializer = p0_2.d0(module, componentType)
					} else {
						elementSerializer = serializerByJavaType(module, componentType, false) ?: return serializer
					}
					val elementClass = p0_2.Q(componentType)
					serializer = ArraySerializer(elementClass, elementSerializer)
				} else {
					serializer = lookupClassSerializer(module, type, emptyList())
				}
			} else if (type is ParameterizedType) {
				val rootClass = type.rawType as Class<*>
				val args = type.actualTypeArguments
				val argsSerializers: ArrayList<Serializer>
				if (failOnMissingTypeArgSerializer) {
					argsSerializers = ArrayList(args.size)
					for (arg in args) {
						argsSerializers.add(p0_2.d0(module, arg))
					}
				} else {
					argsSerializers = ArrayList(args.size)
					for (arg in args) {
						val argSerializer = serializerByJavaType(module, arg, false) ?: return null
						argsSerializers.add(argSerializer)
					}
				}
				// Set is tested before the List/Collection check because every Set is a
				// Collection: HashSet<String> gets SetSerializer, ArrayList<String> gets
				// CollectionSerializer. The fixed indexes assume the arity of the matched type.
				if (Set::class.java.isAssignableFrom(rootClass)) {
					serializer = SetSerializer(argsSerializers[0])
				} else if (!List::class.java.isAssignableFrom(rootClass) && !Collection::class.java.isAssignableFrom(rootClass)) {
					// Map, Map.Entry, Pair and Triple are not Collections, so they are only tested
					// here; any other root class passes its argument serializers on to
					// lookupClassSerializer.
					if (Map::class.java.isAssignableFrom(rootClass)) {
						serializer = n_2.j(argsSerializers[0], argsSerializers[1])
					} else if (Map.Entry::class.java.isAssignableFrom(rootClass)) {
						serializer = MapEntrySerializer(argsSerializers[0], argsSerializers[1])
					} else if (Pair::class.java.isAssignableFrom(rootClass)) {
						serializer = PairSerializer(argsSerializers[0], argsSerializers[1])
					} else if (Triple::class.java.isAssignableFrom(rootClass)) {
						serializer = TripleSerializer(argsSerializers[0], argsSerializers[1], argsSerializers[2])
					} else {
						serializer = lookupClassSerializer(module, rootClass, ArrayList<Serializer>(argsSerializers))
					}
				} else {
					// Every List or other Collection uses the first argument's serializer.
					serializer = CollectionSerializer(argsSerializers[0], 0)
				}
			} else {
				// A top-level wildcard is resolved through its first upper bound, with
				// failOnMissingTypeArgSerializer forced to true.
				if (type !is WildcardType) {
					throw IllegalArgumentException(
						"typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, but actual type is $type ${type::class}"
					)
				}
				serializer = serializerByJavaType(module, type.upperBounds.first(), true)
			}
			return serializer
		}

		/**
		 * Returns defaultValue when the property is absent or reading it is denied. A present
		 * value must parse as a Long and lie in minValue..maxValue inclusive, otherwise
		 * IllegalStateException; for example "0" with range 1..10 throws. The default itself is
		 * not range-checked.
		 */
		@JvmStatic
		fun systemPropLong(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
			var value: String? = null
			try {
				value = System.getProperty(propertyName)
			} catch (e: SecurityException) {
				// Reading the property may be denied; the default is used then.
			}
			var result = defaultValue
			if (value != null) {
				result = value.toLongOrNull()
					?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
				if (!(minValue <= result && result <= maxValue)) {
					throw IllegalStateException(
						"System property '$propertyName' should be in range $minValue..$maxValue, but is '$result'"
					)
				}
			}
			return result
		}

		/**
		 * Widening to Long and narrowing back cannot lose bits, because a parsed value has passed
		 * the Int-derived range check and the default started as an Int.
		 */
		@JvmStatic
		fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
			return systemPropLong(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
		}

		/**
		 * A null subClassName means no class discriminator was present, which selects the first
		 * message.
		 */
		@JvmStatic
		fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
			val scope = "in the scope of '${baseClass.simpleName}'"
			throw SerializationException(
				if (subClassName == null)
					"Class discriminator was missing and no default polymorphic serializers were registered $scope"
				else
					"Class '$subClassName' is not registered for polymorphic serialization $scope.\nMark the base class as 'sealed' or register the serializer explicitly."
			)
		}

		/**
		 * Non-positive delays return at once without suspending. For Long.MAX_VALUE no resume is
		 * scheduled at all.
		 */
		@JvmStatic
		suspend fun delay(timeMillis: Long) {
			if (timeMillis <= 0L) {
				return
			}
			suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
				// 1 is the cancellable resume mode
				val cancellable = CancellableContinuation<Unit>(1, uCont.intercepted())
				cancellable.initCancellability()
				if (timeMillis < Long.MAX_VALUE) {
					// Prefers the interceptor's own Delay implementation when it provides one;
					// otherwise DefaultDelay schedules the resume.
					val element = cancellable.context[ContinuationInterceptor]
					val scheduler = if (element is Delay) element else null
					(scheduler ?: DefaultDelay.instance).scheduleResumeAfterDelay(timeMillis, cancellable)
				}
				cancellable.getResult()
			}
		}

		@JvmStatic
		fun throwUnexpectedElement(element: JsonElement, expected: String): Nothing {
			throw IllegalArgumentException("Element ${element::class} is not a $expected")
		}

		/**
		 * A resourceId of 0 means the attribute held a literal color in data rather than a
		 * reference to a color resource; an attribute that does not resolve yields defaultValue.
		 */
		@JvmStatic
		fun resolveColor(context: Context, attrRes: Int, defaultValue: Int): Int {
			val value = AttributeResolver.resolve(context, attrRes)
			if (value != null) {
				val resourceId = value.resourceId
				val color: Int
				if (resourceId != 0) {
					color = ContextColors.Api23.getColor(context, resourceId)
				} else {
					color = value.data
				}
				return color
			}
			return defaultValue
		}

		/**
		 * Same resolution without a fallback; the view's canonical class name is passed along to
		 * resolveOrThrow.
		 */
		@JvmStatic
		fun resolveColorOrThrow(view: View, attrRes: Int): Int {
			val context = view.context
			val value = AttributeResolver.resolveOrThrow(attrRes, view.context, view.javaClass.canonicalName)
			val resourceId = value.resourceId
			val color: Int
			if (resourceId != 0) {
				color = ContextColors.Api23.getColor(context, resourceId)
			} else {
				color = value.data
			}
			return color
		}

		/**
		 * A context ExceptionHandler gets the exception first, and its success ends handling.
		 * Without a handler, the original exception goes to kotlinx.coroutines.a_2.a.
		 */
		@JvmStatic
		fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
			try {
				val handler = context.get(ExceptionHandler.Key.instance)
				if (handler != null) {
					handler.handleException(context, exception)
					return
				}
			} catch (t: Throwable) {
				var reported = exception
				// Identity check: a handler that rethrows the very same exception has it reported
				// unwrapped; any other failure wraps it, with the original passed to p0_2.q.
				if (exception !== t) {
					val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
					p0_2.q(wrapped, exception)
					reported = wrapped
				}
				kotlinx.coroutines.a_2.a(context, reported)
				return
			}
			kotlinx.coroutines.a_2.a(context, exception)
		}

		/**
		 * A missing header becomes an empty string, which contentLength then fails to parse.
		 */
		@JvmStatic
		fun headerOrEmpty(message: HttpMessage, name: String): String {
			val value = message.head.headers.get(name)
			return value ?: ""
		}

		/**
		 * Decodes sRGB channels to linear light, then computes CIE XYZ scaled to 0..100, where Y
		 * is relative luminance; alpha is ignored. White gives Y=100, so true. Mid-grey 0x808080
		 * gives about 0.216 per linear channel and Y≈21.6, so false. The int 0 returns false
		 * without any computation.
		 */
		@JvmStatic
		fun isLightColor(color: Int): Boolean {
			if (color != 0) {
				val threadLocal = ColorMath.tempArray
				// A per-thread scratch array is reused across calls; only its Y entry affects the
				// result.
				var outXyz = threadLocal.get() as DoubleArray?
				if (outXyz == null) {
					outXyz = DoubleArray(3)
					threadLocal.set(outXyz)
				}
				val red = Color.red(color)
				val green = Color.green(color)
				val blue = Color.blue(color)
				if (outXyz.size != 3) {
					throw IllegalArgumentException("outXyz must have a length of 3.")
				}
				val sr = red / 255.0
				// Piecewise sRGB decoding: a linear segment below 0.04045 and a 2.4 power curve
				// above it.
				val r = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
				val sg = green / 255.0
				val g = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
				val sb = blue / 255.0
				val b = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
				outXyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0
				val luminance = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0
				outXyz[1] = luminance
				outXyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0
				// Relative luminance above one half counts as light.
				if (luminance / 100.0 > 0.5) {
					return true
				}
			}
			return false
		}

		/**
		 * Scales the overlay's own alpha by overlayAlpha (alpha 200 at 0.5 becomes 100), then
		 * composites the overlay over backgroundColor.
		 */
		@JvmStatic
		fun layerColor(overlayAlpha: Float, backgroundColor: Int, overlayColor: Int): Int {
			return ColorMath.composite(
				ColorMath.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
				backgroundColor
			)
		}

		/**
		 * Recursively peels parameterized, wildcard and generic-array types down to a Class. For
		 * example, List<String>[] goes to its component List<String> and then to raw List. A
		 * generic array therefore yields its component's class, not an array class.
		 */
		@JvmStatic
		fun rawClassOf(type: Type): Class<*> {
			val rawClass: Class<*>
			if (type is Class<*>) {
				rawClass = type
			} else {
				val rawType: Type
				if (type is ParameterizedType) {
					rawType = type.rawType
				} else if (type is WildcardType) {
					rawType = type.upperBounds.first()
				} else {
					if (type !is GenericArrayType) {
						throw IllegalArgumentException(
							"typeToken should be an instance of Class<?>, GenericArray, ParametrizedType or WildcardType, but actual type is $type ${type::class}"
						)
					}
					rawType = type.genericComponentType
				}
				rawClass = rawClassOf(rawType)
			}
			return rawClass
		}

		/**
		 * Alpha is written as a 0..1 fraction with three decimals, so 0x80FF0000 gives
		 * rgba(255,0,0,0.502).
		 */
		@JvmStatic
		fun toCssRgba(color: Int): String {
			return FormatUtil.formatInvariant(
				"rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0
			)
		}

		@JvmStatic
		fun wrap(source: Source): SourceWrapper {
			return SourceWrapper(source)
		}

		/**
		 * Ordinals 0..5 map to 1..6; any other ordinal, including a negative one, gives 1. For
		 * example, 3 gives 4 and 9 gives 1.
		 */
		@JvmStatic
		fun valueForOrdinal(ordinal: Int): Int {
			val values = intArrayOf(1, 2, 3, 4, 5, 6)
			for (value in values) {
				if (value - 1 == ordinal) {
					return value
				}
			}
			return 1
		}

		/**
		 * The buffer capacity equals the replay count. A non-suspending overflow policy therefore
		 * needs replay above zero, or there would be no buffer to drop from.
		 */
		@JvmStatic
		fun <T> mutableSharedFlow(
			replay: Int = 0,
			onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
		): kotlinx.coroutines.flow.b_2<T> {
			require(replay >= 0) { "replay cannot be negative, but was $replay" }
			require(replay > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
				"replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
			}
			// No extra buffer capacity beyond the replay cache
			val bufferCapacity0 = 0 + replay
			val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0
			return kotlinx.coroutines.flow.b_2(replay, bufferCapacity, onBufferOverflow)
		}

		/**
		 * Characters from '~' upward map to class 0; lower characters index CharClasses.table by
		 * their code.
		 */
		@JvmStatic
		fun charToTokenClass(c: Char): Byte {
			return if (c < '~') CharClasses.table[c.code] else 0.toByte()
		}

		/**
		 * min is checked first, so when min exceeds max, values below min give min and all other
		 * values give max.
		 */
		@JvmStatic
		fun clamp(value: Int, min: Int, max: Int): Int {
			if (value < min) {
				return min
			}
			if (value > max) {
				return max
			}
			return value
		}

		/**
		 * Unchecked exceptions still propagate; only checked exceptions thrown by close are
		 * swallowed.
		 */
		@JvmStatic
		fun closeQuietly(closeable: Closeable) {
			try {
				closeable.close()
			} catch (e: RuntimeException) {
				throw e
			} catch (e: Exception) {
				// Checked failures on close are ignored.
			}
		}

		/**
		 * alpha is a 0..255 factor: color alpha 200 with alpha 128 gives 200*128/255 = 100 after
		 * integer division.
		 */
		@JvmStatic
		fun multiplyAlpha(color: Int, alpha: Int): Int {
			return ColorMath.withAlpha(color, Color.alpha(color) * alpha / 255)
		}

		/**
		 * Returns -1 when the header is absent or not a number, which includes the empty string
		 * from headerOrEmpty.
		 */
		@JvmStatic
		fun contentLength(message: HttpMessage): Long {
			val value = headerOrEmpty(message, "Content-Length")
			var length = -1L
			try {
				length = value.toLong()
			} catch (e: NumberFormatException) {
				// A missing or malformed header means the length is unknown.
			}
			return length
		}

		/**
		 * Builds a selector matching the element with the class and all its descendants; "x" gives
		 * ".x,.x *".
		 */
		@JvmStatic
		fun selfAndDescendantsSelector(className: String): String {
			return ".$className,.$className *"
		}

		/**
		 * Case-insensitive, so "TRUE" maps to true; any other content, including numbers, gives
		 * null.
		 */
		@JvmStatic
		fun booleanOrNull(primitive: JsonPrimitive): Boolean? {
			val content = primitive.content
			return if (content.equals("true", ignoreCase = true)) true
			else if (content.equals("false", ignoreCase = true)) false
			else null
		}

		/**
		 * Strips the fragment, then the query, then everything up to the last slash. The remainder
		 * is kept only if it uses just letters, digits, '_', '.', '-', '(', ')' and '%'. So
		 * "/a/b%20c.mp4?x=1#t" gives "b%20c.mp4", while a trailing slash or a space in the name
		 * gives "". A '#' or '?' at index 0 is not treated as a separator.
		 */
		@JvmStatic
		fun fileNameFromUrl(url: String): String {
			var s = url
			if (s.length > 0) {
				val fragmentStart = s.lastIndexOf('#')
				if (fragmentStart > 0) {
					s = s.substring(0, fragmentStart)
				}
				val queryStart = s.lastIndexOf('?')
				if (queryStart > 0) {
					s = s.substring(0, queryStart)
				}
				val lastSlash = s.lastIndexOf('/')
				if (lastSlash >= 0) {
					s = s.substring(lastSlash + 1)
				}
				if (s.length > 0 && Pattern.matches("[a-zA-Z_0-9.\\-()%]+", s)) {
					return s
				}
			}
			return ""
		}

		/**
		 * throwUnexpectedElement returns Nothing, which lets jsonObject be used as non-null after
		 * the check.
		 */
		@JvmStatic
		fun jsonObjectOf(element: JsonElement): JsonObject {
			val jsonObject = if (element is JsonObject) element else null
			if (jsonObject == null) {
				throwUnexpectedElement(element, "JsonObject")
			}
			return jsonObject
		}

		/**
		 * True only when every bit of source is set in the event's source mask, so a composite
		 * source constant must match completely.
		 */
		@JvmStatic
		fun isFromSource(event: MotionEvent, source: Int): Boolean {
			return (event.source and source) == source
		}

		/**
		 * Caches the answer per application context: a repeat call with the same application
		 * context returns the stored result, while a different one recomputes and replaces the
		 * cache. From API 26 the package manager answers; before that, whether the instant-apps
		 * runtime class loads decides.
		 */
		@JvmStatic
		@Synchronized
		fun isInstantApp(context: Context): Boolean {
			val applicationContext = context.applicationContext
			val lastContext = cachedContext
			if (lastContext != null) {
				val lastResult = cachedIsInstantApp
				if (lastResult != null && lastContext === applicationContext) {
					return lastResult
				}
			}
			cachedIsInstantApp = null
			if (ApiLevel.isAtLeastO()) {
				cachedIsInstantApp = applicationContext.packageManager.isInstantApp
			} else {
				try {
					context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
					cachedIsInstantApp = true
				} catch (e: ClassNotFoundException) {
					cachedIsInstantApp = false
				}
			}
			cachedContext = applicationContext
			return cachedIsInstantApp!!
		}
	}

	override fun get(): Any? {
		return m_2.t.a().s()
	}

	/**
	 * Calls onStart immediately on registration and keeps no reference to the listener, so
	 * removeListener has nothing to undo.
	 */
	override fun addListener(listener: LifecycleListener) {
		listener.onStart()
	}

	override fun removeListener(listener: LifecycleListener) {
	}

	/**
	 * Each call returns a new empty ArrayList, so constructed instances are never shared.
	 */
	override fun construct(): Any {
		return ArrayList<Any?>()
	}

	fun appendPath(length: Float, center: Float, path: ShapePath) {
		throw NullPointerException()
	}

	override fun run() {
	}

	/**
	 * data must be a ByteBuffer, or the cast throws ClassCastException. An IOException during the
	 * write yields false instead of propagating, while other exceptions still escape.
	 */
	override fun encode(data: Any, file: File, options: Options): Boolean {
		val buffer = data as ByteBuffer
		var written = false
		try {
			ByteBuffers.writeToFile(buffer, file)
			written = true
		} catch (e: IOException) {
			// Reported to the caller through the return value.
		}
		return written
	}
}
