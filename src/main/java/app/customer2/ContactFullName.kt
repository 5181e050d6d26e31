package app.customer2

/**
 * The contact's given and last name joined by a space, blank parts left out (ContactNames.fullName).
 */
val Contact.fullName: String
    get() = ContactNames.fullName(this)
