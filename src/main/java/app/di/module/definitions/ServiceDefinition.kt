package app.di.module.definitions

import app.core.data.impl.Service
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition: ( Scope, ParametersHolder ) -> Service {
	/**
	 * Creates the [Service], resolving its dependency from [scope].
	 */
	override fun invoke( scope: Scope, parameters: ParametersHolder ): Service =
			Service(
					dependency = scope.get(),
			)
}
