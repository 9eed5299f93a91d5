/*
 * Shows the files in a "fotos_sos" folder as a three-column grid of square thumbnails under a bar
 * of buttons, all built in code. The list fotos and the grid's children share positions, so cell i
 * shows fotos[i], and every removal must keep the two aligned. seleccion holds the chosen files in
 * pick order, and seleccionando tracks selection mode. The companion's static methods forward to
 * the private handlers and ignore their extra arguments.
 */
package com.jalsavex.app

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

/**
 * The SOS photos as a grid, newest first; the grid's cells stay in the order of `fotos`. A tap
 * opens a photo, or toggles it while selecting; a long press starts selecting.
 */
@Suppress("UNCHECKED_CAST")
class FotosActivity : AppCompatActivity() {

    private val fotosDir by lazy(FotosSupplier(this, 0) as () -> File)
    /**
     * First created when btnTodas's listener is built in onCreate.
     */
    private val grid by lazy(FotosSupplier(this, 1) as () -> GridLayout)
    /**
     * Newest first by modification time, and cell positions follow this order.
     */
    private val fotos = ArrayList<File>()
    /**
     * Insertion order is kept, so shared files appear in the order they were picked.
     */
    private val seleccion = LinkedHashSet<File>()
    private var seleccionando = false
    private lateinit var barra: LinearLayout
    private lateinit var btnSeleccionar: Button
    private lateinit var btnTodas: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // listFiles returns null when the folder cannot be read; orEmpty turns that into an empty
        // grid.
        fotos += fotosDir.listFiles().orEmpty().sortedByDescending(FotosFileFunction() as (File) -> Long)
        // barra must exist before the first boton() call, because boton adds each button to it.
        barra = LinearLayout(this)
        btnSeleccionar = boton("Seleccionar", FotosClickListener(this, fotos, 0))
        // The listener is set after creation because it needs the button itself to change its
        // label.
        btnTodas = boton("Todas", null)
        btnTodas.setOnClickListener(FotosButtonClickListener(seleccion, fotos, btnTodas, grid, 1))
        boton("Borrar", ActivityClickListener(this, seleccion, fotos, 0))
        boton("Compartir", ActivityClickListener(this, seleccion, fotos, 1))
        boton("Subir", FotosClickListener(this, fotos, 1))

        // Side of each square cell: for example, a 1080 px wide screen with 3 columns gives 360
        // px.
        val lado = resources.displayMetrics.widthPixels / grid.columnCount
        for (foto in fotos) {
            val celda = ImageView(this)
            celda.scaleType = ImageView.ScaleType.CENTER_CROP
            // inSampleSize 4 decodes at a quarter of the width and height, one sixteenth of the
            // pixels. Decoding runs here on the main thread, one file per cell.
            celda.setImageBitmap(BitmapFactory.decodeFile(foto.path, BitmapFactory.Options().apply { inSampleSize = 4 }))
            celda.setOnClickListener(FotosButtonClickListener(seleccion, this, foto, celda, 0))
            celda.setOnLongClickListener(FotosLongClickListener(this, foto, seleccion, celda))
            grid.addView(celda, GridLayout.LayoutParams().apply { width = lado; height = lado })
        }

        val raiz = LinearLayout(this)
        raiz.orientation = LinearLayout.VERTICAL
        raiz.setBackgroundColor(Color.parseColor("#0A0E1A"))
        raiz.addView(barra)
        // The ScrollView holds the grid as its single child.
        raiz.addView(ScrollView(this).apply { addView(grid) })
        setContentView(raiz)
    }

    /**
     * Width 0 with weight 1 splits the bar equally among the buttons, in the order they are
     * created.
     */
    private fun boton(texto: String, listener: View.OnClickListener?): Button {
        val b = Button(this)
        b.text = texto
        b.isAllCaps = false
        b.textSize = 12f
        b.setPadding(8, b.paddingTop, 8, b.paddingBottom)
        b.setOnClickListener(listener)
        barra.addView(b, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        return b
    }

    private fun toast(texto: String) = Toast.makeText(this, texto, Toast.LENGTH_SHORT).show()

    /**
     * The authority must match a FileProvider declared for the app and the file must lie under a
     * path it shares, or getUriForFile throws IllegalArgumentException.
     */
    private fun uri(foto: File) = FileProvider.getUriForFile(this, "com.jalsavex.app.fileprovider", foto)

    /**
     * Alpha 0.4 marks a selected cell; the set and the cell's look change together.
     */
    private fun marcar(celda: View, foto: File, si: Boolean) {
        if (si) seleccion.add(foto) else seleccion.remove(foto)
        celda.alpha = if (si) 0.4f else 1f
    }

    /** Leaving selection mode drops the selection. */
    private fun modoSeleccion(si: Boolean) {
        // Entering the mode keeps the current selection. Leaving it resets every cell, including
        // cells marked through "Todas".
        seleccionando = si
        btnSeleccionar.text = if (si) "Cancelar" else "Seleccionar"
        if (!si) {
            seleccion.clear()
            for (i in 0 until grid.childCount) grid.getChildAt(i).alpha = 1f
            btnTodas.text = "Todas"
        }
    }

    private fun onPhotoClick(celda: View, foto: File) {
        // Also toggles outside selection mode when something is selected, as after "Todas".
        // Otherwise it opens the photo in an external viewer with a temporary read grant on its
        // content uri.
        if (seleccionando || seleccion.isNotEmpty()) {
            marcar(celda, foto, foto !in seleccion)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri(foto), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }

    /**
     * Always marks and never unmarks. Returning true consumes the long press, so no click follows
     * it.
     */
    private fun onPhotoLongClick(celda: View, foto: File): Boolean {
        modoSeleccion(true)
        marcar(celda, foto, true)
        return true
    }

    private fun onDeletePhotosClick() {
        if (seleccion.isEmpty()) return toast("Selecciona fotos")
        for (foto in seleccion) {
            // A file that fails to delete stays in both fotos and the grid. The view is removed
            // first because its index comes from fotos; after fotos.remove, indexOf would return
            // -1.
            if (foto.delete()) {
                grid.removeViewAt(fotos.indexOf(foto))
                fotos.remove(foto)
            }
        }
        // Also drops files that failed to delete from the selection.
        modoSeleccion(false)
    }

    private fun onSharePhotosClick() {
        if (seleccion.isEmpty()) return toast("Selecciona fotos")
        val envio = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(seleccion.map(::uri)))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Selection mode stays on after sharing.
        startActivity(Intent.createChooser(envio, "Compartir fotos"))
    }

    /** Uploads the selection, or every photo when nothing is selected. */
    private fun onUploadClick() {
        val envio = if (seleccion.isEmpty()) fotos.toList() else seleccion.toList()
        if (envio.isEmpty()) return toast("No hay fotos para subir")
        // ANDROID_ID is sent as the device id.
        FotoUploader.subirFotos(this, envio, Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
    }

    companion object {
        /**
         * Creates the folder if it is missing, so listFiles has a directory to read.
         */
        @JvmStatic
        fun provideFotosDir(activity: FotosActivity) = File(activity.filesDir, "fotos_sos").apply { mkdirs() }

        /**
         * onCreate divides the screen width by this column count.
         */
        @JvmStatic
        fun provideGrid(activity: FotosActivity) = GridLayout(activity).apply { columnCount = 3 }

        /**
         * The newest-first order depends on file modification time.
         */
        @JvmStatic
        fun sortKey(foto: File) = foto.lastModified()

        /**
         * v and seleccion are unused; only the cell and the file are passed on.
         */
        @JvmStatic
        fun onPhotoClick(celda: View, v: View, activity: FotosActivity, foto: File, seleccion: LinkedHashSet<*>) =
            activity.onPhotoClick(celda, foto)

        @JvmStatic
        fun onPhotoLongClick(celda: View, v: View, activity: FotosActivity, foto: File, seleccion: LinkedHashSet<*>) =
            activity.onPhotoLongClick(celda, foto)

        @JvmStatic
        fun onSelectModeClick(activity: FotosActivity, fotos: List<*>, v: View) =
            activity.modoSeleccion(!activity.seleccionando)

        /** Selects every photo, or none when all are selected already. */
        @JvmStatic
        fun onSelectAllClick(seleccion: LinkedHashSet<File>, fotos: List<File>, boton: Button, grid: GridLayout, v: View) {
            // Example: with 2 of 5 selected, all are selected and the label becomes "Ninguna";
            // with 5 of 5, the selection is cleared. Selection mode is not changed, and the loop
            // relies on cell i showing fotos[i].
            val todas = seleccion.size < fotos.size
            if (todas) seleccion.addAll(fotos) else seleccion.clear()
            for (i in fotos.indices) grid.getChildAt(i).alpha = if (todas) 0.4f else 1f
            boton.text = if (todas) "Ninguna" else "Todas"
        }

        @JvmStatic
        fun onDeletePhotosClick(activity: FotosActivity, seleccion: LinkedHashSet<*>, fotos: List<*>, v: View) =
            activity.onDeletePhotosClick()

        @JvmStatic
        fun onSharePhotosClick(activity: FotosActivity, seleccion: LinkedHashSet<*>, fotos: List<*>, v: View) =
            activity.onSharePhotosClick()

        @JvmStatic
        fun onUploadClick(activity: FotosActivity, fotos: List<*>, v: View) = activity.onUploadClick()
    }
}
