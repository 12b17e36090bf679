/*
 * JSON-RPC reply type that parses its result field into a SequenceSettingBean object.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcSequenceSetting extends JsonRpcBase {

  private SequenceSettingBean result;

  public SequenceSettingBean getResult() {
    return result;
  }

  public void setResult(SequenceSettingBean result) {
    this.result = result;
  }
}
