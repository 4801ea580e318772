package com.quatera.wallet.module.borrow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.app.Constants.IntentParam
import com.quatera.wallet.databinding.ActivityBorrowSignBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The e-signature of the loan contract: the user signs on the pad, and "confirm" saves the
 * signature as a PNG file and returns its path (RESULT_OK, extra IntentParam.tag), as
 * BorrowApplyActivity reads it for request 1.
 */
class BorrowSignActivity : BaseBindingActivity<ActivityBorrowSignBinding>() {
    companion object {
        fun start(activity: Activity) {
            // Request code 1 is the one BorrowApplyActivity checks for the result.
            activity.startActivityForResult(Intent(activity, BorrowSignActivity::class.java), 1)
        }
    }

    private lateinit var signView: SignView

    override fun getLayoutID() = R.layout.activity_borrow_sign

    override fun initIntentData() {
    }

    override fun initXmlModel() {
        signView = SignView(this)
        // -1 is MATCH_PARENT, so the pad fills the container both ways.
        binding?.signContainer?.addView(signView, ViewGroup.LayoutParams(-1, -1))
        binding?.clear?.setOnClickListener { signView.clear() }
        binding?.confirm?.setOnClickListener { doConfirm() }
    }

    private fun doConfirm() {
        // isEmpty only becomes false on a move, so a tap alone does not count as a signature.
        if (signView.isEmpty) {
            toast(getString(R.string.toast_please_sign))
            return
        }
        // The timestamp in the name gives each confirm a new file in the app's files directory.
        val file = File(filesDir, "contract_sign_${System.currentTimeMillis()}.png")
        try {
            // use closes the stream even if compress throws. PNG is lossless, so the quality of
            // 100 has no effect.
            FileOutputStream(file).use { signView.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            toast(getString(R.string.toast_sign_save_fail))
            return
        }
        setResult(RESULT_OK, Intent().putExtra(IntentParam.tag, file.absolutePath))
        finish()
    }
}

/** The signing pad: the strokes drawn with a finger, black on white. */
class SignView(context: Context) : View(context) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        // 4 dp converted to pixels. For example, a density of 2.0 gives 8 px.
        strokeWidth = 4 * context.resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** true until a stroke has been drawn since the last clear */
    var isEmpty = true
        private set

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Down only moves the pen, so a new stroke is not joined to the last one.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                isEmpty = false
            }
            else -> return true
        }
        invalidate()
        // Returning true on ACTION_DOWN is what keeps the following ACTION_MOVE events coming to
        // this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    fun clear() {
        path.reset()
        isEmpty = true
        invalidate()
    }

    fun toBitmap(): Bitmap {
        // createBitmap throws on a zero size, so a pad that has not been laid out gives a 1x1
        // image.
        val bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A fresh ARGB_8888 bitmap is transparent and the view draws only black strokes, so the
        // white fill comes first.
        canvas.drawColor(Color.WHITE)
        draw(canvas)
        return bitmap
    }
}
