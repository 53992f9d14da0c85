/*
 * Receives the resend sheet's choice; reSendToAdmin gets true for the admin row, false for the
 * contact row.
 */
package com.calletia.app.android.presentation.order.resend

interface ResendListener{
  fun reSendToAdmin (resengToAdmin :Boolean)
  fun resendToSubUser()
}
