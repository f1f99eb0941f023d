/*
 * Wraps ServiceModule and ModuleConfigurer as definitions and collects them in pages, with the
 * service module first.
 */
package app.di.module.definitions

import framework.inject.dsl.definition

val serviceModuleDefinition = definition(
    configurer = ServiceModule
)

val configurerDefinition = definition(
    configurer = ModuleConfigurer
)

val pages = listOf(serviceModuleDefinition, configurerDefinition)
