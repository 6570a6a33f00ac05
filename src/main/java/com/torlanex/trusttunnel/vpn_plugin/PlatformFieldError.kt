/*
 * Pairs a field error code with the field it applies to. It converts to and from the positional
 * list [code, fieldName] used by the channel codec, and equality and the hash code are derived
 * from that same list.
 */
package com.torlanex.trusttunnel.vpn_plugin

/** Error response for a particular field. */
data class PlatformFieldError (
  /** Error code. */
  val code: PlatformFieldErrorCode,
  /** Error field name. */
  val fieldName: PlatformFieldName
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PlatformFieldError {
      // Both entries are required. A null or wrongly typed element at index 0 or 1 fails the cast
      // instead of yielding a default.
      val code = pigeonVar_list[0] as PlatformFieldErrorCode
      val fieldName = pigeonVar_list[1] as PlatformFieldName
      return PlatformFieldError(code, fieldName)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      code,
      fieldName,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is PlatformFieldError) {
      return false
    }
    if (this === other) {
      return true
    }
    return PlatformApiPigeonUtils.deepEquals(toList(), other.toList())  }

  override fun hashCode(): Int = toList().hashCode()
}
