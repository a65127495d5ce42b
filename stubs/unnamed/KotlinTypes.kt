// Stand-in: Kotlin names under readable and minified names: ContextElement = CoroutineContext.Element, FunctionType
// = kotlin.Function, uj = ClassBasedDeclarationContainer (a = jClass; no members without Kotlin reflection, as in
// PackageReference); ResultValue / FailureSource = the values ResultCallback / WrappedCauseException carry.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KCallable

interface ContextElement : CoroutineContext.Element

interface FunctionType : Function<Any?>

interface uj : ClassBasedDeclarationContainer {
    fun a(): Class<*>

    override val jClass get() = a()

    override val members: Collection<KCallable<*>> get() = throw KotlinReflectionNotSupportedError()
}

interface ResultValue

interface FailureSource
