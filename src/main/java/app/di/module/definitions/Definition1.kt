package app.di.module.definitions

import app.core.data.impl.Service
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arity 2 given to Lambda must match invoke's two parameters, scope and parameters.
 */
object Definition1: Lambda< Service >(2), ( Scope, ParametersHolder ) -> Service {
	/**
	 * Creates the [Service], resolving its dependency from [scope].
	 */
	override fun invoke( scope: Scope, parameters: ParametersHolder ): Service =
			Service(
					dependency = scope.get(),
			)
}
