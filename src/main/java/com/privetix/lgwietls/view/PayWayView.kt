/*
 * Lets the user pick one of two payment options shown as image toggles and exposes the choice as
 * payWay. All three constructors do the same setup. Each inflates the layout, preselects ivPayAli
 * with payWay "1", and wires both images so a click selects that image, deselects the other and
 * sets payWay to "1" or "2".
 */
package com.privetix.lgwietls.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.privetix.lgwietls.R

class PayWayView:FrameLayout{
    private lateinit var ivPayAli:ImageView
    private lateinit var ivPayWX:ImageView
    /**
     * Readable from outside but set only by the click handlers here; it starts at "1" to match the
     * preselected ivPayAli.
     */
    var payWay="1"
        private set

    constructor(context:Context):super(context){
        val view = LayoutInflater.from(context).inflate(R.layout.layout_order_pay_way, this)
        ivPayAli = view.findViewById(R.id.ivPayAli)
        ivPayWX=view.findViewById(R.id.ivPayWX)
        // Selection state lives in isSelected on the two images, so after any click exactly one of
        // them is selected.
        ivPayAli.isSelected=true
        ivPayAli.setOnClickListener {
            ivPayAli.isSelected=true
            ivPayWX.isSelected=false
            payWay="1"
        }
        ivPayWX.setOnClickListener {
            ivPayWX.isSelected=true
            ivPayAli.isSelected=false
            payWay="2"
        }
    }

    constructor(context:Context, attrs: AttributeSet?):super(context,attrs){
        val view = LayoutInflater.from(context).inflate(R.layout.layout_order_pay_way, this)
         ivPayAli = view.findViewById(R.id.ivPayAli)
        ivPayWX=view.findViewById(R.id.ivPayWX)
        ivPayAli.isSelected=true
        ivPayAli.setOnClickListener {
            ivPayAli.isSelected=true
            ivPayWX.isSelected=false
            payWay="1"
        }
        ivPayWX.setOnClickListener {
            ivPayWX.isSelected=true
            ivPayAli.isSelected=false
            payWay="2"
        }
    }

    constructor(context:Context, attrs: AttributeSet?, defStyle:Int):super(context,attrs,defStyle){
        val view = LayoutInflater.from(context).inflate(R.layout.layout_order_pay_way, this)
         ivPayAli = view.findViewById(R.id.ivPayAli)
        ivPayWX=view.findViewById(R.id.ivPayWX)
        ivPayAli.isSelected=true
        ivPayAli.setOnClickListener {
            ivPayAli.isSelected=true
            ivPayWX.isSelected=false
            payWay="1"
        }
        ivPayWX.setOnClickListener {
            ivPayWX.isSelected=true
            ivPayAli.isSelected=false
            payWay="2"
        }
    }

}
