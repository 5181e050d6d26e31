package contact.form

import adapters.BindingDelegate
import adapters.Diffable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.contact.edit.ContactEditCallbacks
import app.contact.edit.ContactEditStore
import app.customer2.Contact
import keys.KeyListeners.create as createKeyListener
import contact.form.ClearInputClickListener
import app.ticket.FieldFocusListener
import app.util2.PhoneNumberPatterns
import app.review2.ValidationUtils.setTextIfChanged
import com.eltara.k.common.app.launchAndRepeatOnLifecycle
import com.eltara.k.common.app.setOnDoneAction
import com.eltara.k.customer.R
import com.eltara.k.customer.databinding.ViewHolderEditContactInputBinding
import kotlinx.coroutines.flow.map

class EditContactInputListItem(
    @JvmField val inputField: InputField,
    @JvmField val model: ContactEditStore,
    @JvmField val editContactUiMapper: ContactInputPolicy,
) : Diffable {
    /**
     * Compares only inputField, so two items for the same field count as the same content even
     * when their model or mapper differ, unlike equals below.
     */
    override fun isContentSame(other: Diffable): Boolean {
        return other is EditContactInputListItem && other.inputField == inputField
    }

    /**
     * Two items are equal only when inputField, model and editContactUiMapper are all equal; a
     * differing store or mapper alone is enough to make them unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EditContactInputListItem -> false
            (inputField != other.inputField) -> false
            (model != other.model) -> false
            (editContactUiMapper != other.editContactUiMapper) -> false
            else -> true
        }
    }

    /**
     * Combines the same three properties that equals compares, so equal items always produce equal
     * hash codes.
     */
    override fun hashCode(): Int {
        var result = inputField.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + editContactUiMapper.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditContactInputListItem(inputField=$inputField, model=$model, editContactUiMapper=$editContactUiMapper)"
    }

    companion object : BindingDelegate<EditContactInputListItem, ContactEditCallbacks, ViewHolderEditContactInputBinding> {
        override val itemClass = EditContactInputListItem::class.java

        /**
         * Binds one input row to the shared ContactEditStore: it reads the initial text from it,
         * writes each edit back to it, and then follows its contact and phoneNumbers flows for
         * text and error updates.
         */
        override fun bind(
            viewBinding: ViewHolderEditContactInputBinding,
            item: EditContactInputListItem,
            payload: ContactEditCallbacks,
            lifecycleOwner: LifecycleOwner,
            firstBind: Boolean,
        ) {
            // All setup runs only on the first bind. addTextChangedListener adds a watcher rather
            // than replacing one, and each launch starts another collector, so repeating this on
            // rebinds would stack duplicate writers and observers on the same views.
            if (firstBind) {
                val model = item.model
                val mapper = item.editContactUiMapper
                val inputField = item.inputField

                // Configure the UI specific to the input field
                viewBinding.textInputLayout.apply {
                    // The when has no else branch, so every InputField case must pick a hint here.
                    hint = when (inputField) {
                        InputField.GIVEN_NAME -> mapper.strings.getString(R.string.kMCapp_addUsers_hint_firstName)
                        InputField.LAST_NAME -> mapper.strings.getString(R.string.kMCapp_addUsers_hint_lastName)
                        InputField.PHONE -> mapper.strings.getString(R.string.kMCapp_addUsers_hint_phone)
                    }
                    prefixText = when (inputField) {
                        InputField.PHONE -> "+"
                        else -> null
                    }
                    // The end icon clears the field through ClearInputClickListener, which is
                    // handed the store, the item and the binding.
                    setEndIconOnClickListener(ClearInputClickListener(model, item, viewBinding))
                }
                viewBinding.textInput.setOnDoneAction()

                val textInput = viewBinding.textInput
                val inputLayout = viewBinding.textInputLayout

                // Initialize input field
                textInput.setTextIfChanged(mapper.getFieldText(inputField, model.contact.value))
                // The filters are derived from the field and the contact's current value, so they
                // are recomputed after every edit further down.
                textInput.filters = mapper.getInputFilters(inputField, model.contact.value).toTypedArray()
                textInput.inputType = when (inputField) {
                    InputField.PHONE -> InputType.TYPE_CLASS_NUMBER
                    else -> InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
                textInput.imeOptions = when (inputField) {
                    InputField.PHONE -> EditorInfo.IME_ACTION_DONE
                    else -> EditorInfo.IME_ACTION_NEXT
                }
                // A custom key listener is installed only for PHONE. For the other fields the null
                // result skips the assignment, so the default key listener stays in place.
                when (inputField) {
                    InputField.PHONE -> createKeyListener(false, false, true)
                    else -> null
                }?.let { textInput.keyListener = it }

                textInput.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                        // For PHONE, the text is first trimmed and rewritten without matches of
                        // nonDigitsExceptSpace. That rewrite can fire this watcher again, and the
                        // outer call then carries on with its original value.
                        override fun afterTextChanged(s: Editable?) {
                            val value = s?.toString() ?: ""

                            // The "+" is shown as the layout's prefix and added back when the contact is updated.
                            if (inputField == InputField.PHONE) {
                                textInput.setTextIfChanged(
                                    value.trim().replace(PhoneNumberPatterns.nonDigitsExceptSpace, "")
                                )
                            }

                            // Maps this field to null in the phoneNumbers map, which holds
                            // per-field error text as the collector below shows, so any typing
                            // clears the field's shown error.
                            model.setPhoneNumbers(model.phoneNumbers.value + (inputField to null))
                            // The contact is replaced before the filters are rebuilt, so the next
                            // line computes them from the updated contact.
                            model.setContact(updateContact(item, value))
                            textInput.filters = mapper.getInputFilters(inputField, model.contact.value).toTypedArray()
                        }
                    },
                )

                textInput.setOnFocusChangeListener(FieldFocusListener(model, inputField, item))

                // Setup listeners

                lifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Keeps the view in step with the store when the contact changes from
                    // elsewhere, such as the clear icon. The clear icon is shown only while the
                    // mapped text is non-empty.
                    model.contact.collect { contact ->
                        val text = mapper.getFieldText(inputField, contact)
                        textInput.setTextIfChanged(text)
                        inputLayout.isEndIconVisible = text.isNotEmpty()
                    }
                }

                lifecycleOwner.launchAndRepeatOnLifecycle(Lifecycle.State.STARTED) {
                    model.phoneNumbers.map { it[inputField] }.collect { error ->
                        inputLayout.apply {
                            this.error = error
                            // A blank message such as " " is still assigned, but error display
                            // stays disabled. It is enabled only for a non-null, non-blank string.
                            isErrorEnabled = (error != null && error.isNotBlank())
                        }
                    }
                }
            }
        }

        /**
         * The getter builds a new lambda on each access, and each one delegates to the generated
         * binding's inflate.
         */
        override val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewHolderEditContactInputBinding
            get() = { layoutInflater, viewGroup, attached ->
                ViewHolderEditContactInputBinding.inflate(layoutInflater, viewGroup, attached)
            }

        /**
         * Returns a copy of contact with the field that matches item.inputField replaced by value.
         * The contact defaults to the store's current value, and the store itself is not changed.
         */
        @JvmStatic
        fun updateContact(
            item: EditContactInputListItem,
            value: String,
            contact: Contact = item.model.contact.value,
        ): Contact {
            with(item.editContactUiMapper) {
                if (item.inputField == InputField.GIVEN_NAME) {
                    return Contact.`copy$default`(
                        contact, null, value, null, 0, null, 29,
                    )
                }
                if (item.inputField == InputField.LAST_NAME) {
                    return Contact.`copy$default`(
                        contact, null, null, value, 0, null, 27,
                    )
                }
                // The phone is stored with a leading "+", and matches of nonDigits are removed
                // from value first. This is the "+" that the layout prefix shows and that the
                // watcher above leaves out of the text.
                if (item.inputField == InputField.PHONE) {
                    return Contact.`copy$default`(
                        contact, null, null, null, 0, "+${value.replace(PhoneNumberPatterns.nonDigits, "")}", 15,
                    )
                }
                return contact
            }
        }
    }
}
