/*
 * Koin definition function that builds a Cache, resolving its dependency from the scope and
 * ignoring passed parameters.
 */
package app.di.module.definitions

import app.core.data.impl.Cache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheDefinition: (Scope, ParametersHolder) -> Cache {
	override fun invoke( scope: Scope, parameters: ParametersHolder ): Cache =
			Cache( dependency = scope.get() )
}
