/*
 * Receives the main-thread result of payAli's callback overload; failures carry a message.
 */
package pay

interface PayResultCallBack {
    fun onSuccess()
    fun onFail(message:String)
}
