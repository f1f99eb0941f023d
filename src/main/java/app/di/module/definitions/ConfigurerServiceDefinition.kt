package app.di.module.definitions

import app.core.services.configurer.ConfigurerService
import app.core.services.configurer.binding.ServiceBinding
import framework.inject.core.parameter.DefinitionParameters
import framework.inject.core.scope.Scope

/**
 * Builds ConfigurerService from the scope's ServiceBinding; the definition parameters are ignored.
 */
val ConfigurerServiceDefinition = {
    scope: Scope, _: DefinitionParameters ->
    ConfigurerService(
        scope.get(ServiceBinding::class, null, null)
    )
}
