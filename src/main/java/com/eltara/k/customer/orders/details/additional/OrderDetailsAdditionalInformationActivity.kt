/*
 * Shows one string from the starting intent as plain text under a toolbar whose Up arrow acts like
 * back.
 */
package com.eltara.k.customer.orders.details.additional

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.BaseActivity
import app.annotation.IntValueAnnotation
import com.eltara.k.customer.R

/**
 * Full text of an order item's additional information (extra KEY_TEXT), opened from its row in
 * the order details.
 */
@IntValueAnnotation(R.layout.activity_order_details_additional_information)
class OrderDetailsAdditionalInformationActivity : BaseActivity() {

    /**
     * Returns the mainContent ConstraintLayout, or null when the layout has none.
     */
    override fun getRootLayout(): ConstraintLayout? = findViewById(R.id.mainContent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The built-in title is hidden; the header text goes into the layout's own
            // toolbarTitle view instead.
            supportActionBar?.setDisplayShowTitleEnabled(false)
            // The Up arrow runs the same path as the back button.
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        findViewById<TextView>(R.id.toolbarTitle)?.setText(R.string.common_payloadDetail_header_additionalInformation)
        // A missing KEY_TEXT extra gives null, which leaves the text view empty.
        findViewById<TextView>(R.id.additionalInformationText)?.text = intent.getStringExtra("KEY_TEXT")
    }
}
