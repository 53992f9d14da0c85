/*
 * Plain holder for the ticket fields sent to the page as parameters.
 */
package com.calletia.app.android.presentation.ticket

data class TicketModel(
    val name: String?,
    val email: String?,
    val order: String?
)
