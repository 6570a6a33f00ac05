/*
 * Holds an optional error code and an optional list of per-field errors. It converts to and from
 * the two-element positional list [code, fieldErrors] that the channel codec uses, and both
 * equality and hashing are computed from that list.
 */
package com.torlanex.trusttunnel.vpn_plugin

data class PlatformErrorResponse (
  /** Type of the error that occurred. */
  val code: PlatformErrorCode? = null,
  /** Specific error for individual fields. */
  val fieldErrors: List<PlatformFieldError>? = null
)
{
  companion object {
    /**
     * Index 0 must hold the code and index 1 the field-error list. Either may be null, but a list
     * shorter than two throws IndexOutOfBoundsException.
     */
    fun fromList(pigeonVar_list: List<Any?>): PlatformErrorResponse {
      val code = pigeonVar_list[0] as PlatformErrorCode?
      val fieldErrors = pigeonVar_list[1] as List<PlatformFieldError>?
      return PlatformErrorResponse(code, fieldErrors)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      code,
      fieldErrors,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is PlatformErrorResponse) {
      return false
    }
    if (this === other) {
      return true
    }
    return PlatformApiPigeonUtils.deepEquals(toList(), other.toList())  }

  /**
   * Hashing the same list that equals compares keeps equal instances on equal hash codes.
   */
  override fun hashCode(): Int = toList().hashCode()
}
