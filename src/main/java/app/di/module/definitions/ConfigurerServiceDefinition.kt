/*
 * Builds a ConfigurerService from the scope's ServiceBinding and ignores the parameters, so
 * ServiceBinding must be resolvable in that scope first.
 */
package app.di.module.definitions

import app.core.services.configurer.ConfigurerService
import app.core.services.configurer.binding.ServiceBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfigurerServiceDefinition = {
    scope: Scope, _: ParametersHolder ->
    ConfigurerService(
        scope.get(ServiceBinding::class, null, null)
    )
}
