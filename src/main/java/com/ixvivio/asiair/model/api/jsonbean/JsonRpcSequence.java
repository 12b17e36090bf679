/*
 * JSON-RPC reply type whose result field is parsed into a single SequenceBean.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcSequence extends JsonRpcBase {
  private SequenceBean result;

  public SequenceBean getResult() {
    return result;
  }

  public void setResult(SequenceBean result) {
    this.result = result;
  }
}
