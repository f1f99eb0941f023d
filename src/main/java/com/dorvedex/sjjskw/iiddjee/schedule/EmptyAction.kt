/*
 * A singleton action whose invoke does nothing, usable wherever an action is required.
 */
package com.dorvedex.sjjskw.iiddjee.schedule

object EmptyAction : () -> Unit {
  override fun invoke() {
  }
}
