/*
 * Koin definition function that builds a Store, resolving its dependency from the scope; passed
 * parameters go unused.
 */
package app.di.module.definitions

import app.core.data.impl.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreDefinition: ( Scope, ParametersHolder ) -> Store {
	override fun invoke( scope: Scope, parameters: ParametersHolder ): Store =
			Store( dependency = scope.get() )
}
