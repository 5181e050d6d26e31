package app.filter

import api.dto.OrderFilter

/**
 * A filter without a user selection takes the orders of the whole organization (every user).
 */
val OrderFilter.isOrganizationSelection: Boolean
    get() = selectedUserIds.isEmpty()
